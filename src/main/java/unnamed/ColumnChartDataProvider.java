/*
 * Contract for any object that can supply column chart data on demand.
 */
package unnamed;

import lecho.lib.hellocharts.model.ChartData;

public interface ColumnChartDataProvider {
    ChartData getColumnChartData();
}
