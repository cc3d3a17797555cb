// Stand-in for MPAndroidChart v3.1.0 (com.github.PhilJay:MPAndroidChart, not served): the chart's description component.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
