/*
 * Finds which radar data set a touch selects at a given x-index. buildHighlightsForIndex turns
 * each data set's entry at that index into a Highlight with its screen position, and
 * getClosestHighlight compares the touch's distance from the chart center, scaled into value
 * units, against each highlight's y value and keeps the nearest. Both methods share the inherited
 * highlightBuffer.
 */
package app.chart.radar;

import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.highlight.PieRadarHighlighter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

public class RadarHighlighter extends PieRadarHighlighter<RadarChart> {

    public RadarHighlighter(RadarChart chart) {
        super(chart);
    }

    @Override
    protected Highlight getClosestHighlight(int index, float x, float y) {

        // The returned list is the shared highlightBuffer, so it is only valid until the next
        // build call clears it.
        List<Highlight> highlights = buildHighlightsForIndex(index);

        // Dividing the pixel distance by the chart factor turns it into value units. For example,
        // a touch 100 px from the center with factor 2 gives 50.
        float distanceToCenter = chart.distanceToCenter(x, y) / chart.getFactor();

        // pick the highlight whose value is nearest to the touched distance
        Highlight closest = null;
        float minDistance = Float.MAX_VALUE;

        // With a distance of 50 and highlights at y 40 and 55, the differences are 10 and 5, so 55
        // wins. The strict comparison keeps the first highlight on a tie, and an empty list
        // returns null.
        for (int i = 0; i < highlights.size(); i++) {
            Highlight highlight = highlights.get(i);
            float distance = Math.abs(highlight.getY() - distanceToCenter);
            if (distance < minDistance) {
                closest = highlight;
                minDistance = distance;
            }
        }

        return closest;
    }

    /**
     * Builds the Highlight objects that can be selected for the
     * corresponding x-index, one per data set.
     */
    protected List<Highlight> buildHighlightsForIndex(int xIndex) {

        // Clearing first keeps highlights from an earlier index out of the result.
        highlightBuffer.clear();

        float phaseX = chart.getAnimator().getPhaseX();
        float phaseY = chart.getAnimator().getPhaseY();

        final float sliceangle = chart.getSliceAngle();
        final float factor =  chart.getFactor();

        MPPointF pOut = MPPointF.getInstance(0, 0);

        for (int i = 0; i < chart.getData().getDataSetCount(); i++) {

            IDataSet dataSet = ((RadarData) chart.getData()).getDataSetByIndex(i);
            Entry entry = dataSet.getEntryForIndex(xIndex);

            // The radius scales the entry's height above the chart minimum by the factor and the Y
            // animation phase, so it grows from 0 as the animation runs.
            float y = (entry.getY() - chart.getYChartMin()) * factor * phaseY;
            // For example, with a slice angle of 72, xIndex 2, phaseX 1 and rotation 270, the
            // angle is 414.
            float angle = sliceangle * xIndex * phaseX + chart.getRotationAngle();

            Utils.getPosition(chart.getCenterOffsets(), y, angle, pOut);

            // pOut is reused on every pass, so its coordinates are copied into the Highlight
            // before the next iteration overwrites them.
            Highlight highlight = new Highlight(xIndex, entry.getY(), pOut.x, pOut.y, i, dataSet.getAxisDependency());
            highlightBuffer.add(highlight);
        }

        return highlightBuffer;
    }
}
