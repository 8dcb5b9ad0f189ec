package unnamed;

/**
 * Source of the ChartData that a column chart draws.
 */
public interface ColumnChartDataProvider {
    ChartData getColumnChartData();
}
