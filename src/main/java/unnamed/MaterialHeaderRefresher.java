/*
 * Task that, when run, starts the scale animation from MaterialHeader.getScaleAnimation on the
 * header given at construction.
 */
package unnamed;

import in.srain.cube.views.ptr.header.MaterialHeader;

public class MaterialHeaderRefresher extends MyTask {
    public final MaterialHeader header;

    public MaterialHeaderRefresher(MaterialHeader header) {
        this.header = header;
    }

    @Override
    public void run() {
        header.startAnimation(MaterialHeader.getScaleAnimation(header));
    }
}
