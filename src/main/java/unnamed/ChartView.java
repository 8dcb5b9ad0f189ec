/*
 * Declares what a chart view must expose: its chart data, renderer and computator. It also
 * declares operations to stop animation, set the zoom level, set the current viewport and refresh.
 */
package unnamed;

import lecho.lib.hellocharts.computator.ChartComputator;
import lecho.lib.hellocharts.model.ChartData;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.renderer.ChartRenderer;

public interface ChartView {

    public abstract ChartData getChartData();

    public abstract ChartRenderer getChartRenderer();

    public abstract ChartComputator getChartComputator();

    public abstract void stopAnimation();

    public abstract void setZoom(float zoomLevel);

    public abstract void setCurrentViewport(Viewport viewport);

    public abstract void refresh();
}
