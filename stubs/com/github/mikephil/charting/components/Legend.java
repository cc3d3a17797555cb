// Stand-in for MPAndroidChart v3.1.0 (com.github.PhilJay:MPAndroidChart, not served): the chart's legend component.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
