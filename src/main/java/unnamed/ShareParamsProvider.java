package unnamed;

import android.os.Bundle;

/**
 * The parameters of a share, in the older and in the current format.
 */
public interface ShareParamsProvider {
    Bundle getLegacyParameters();

    Bundle getParameters();
}
