/*
 * A bare View that holds a ContentSource; it has only a Context constructor, so it cannot be
 * inflated from XML.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public class SwipeRevealView extends View {

    public ContentSource contentSource;

    public SwipeRevealView(Context context) {
        super(context, null, 0);
    }
}
