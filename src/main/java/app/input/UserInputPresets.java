/*
 * Supplies locale-dependent defaults for input screens: amount labels for six views and a list of
 * location strings. Both static methods read the default locale's country code at call time and
 * pick one branch by exact, case-sensitive comparison, so changing the default locale between
 * calls changes the result. Neither method keeps state; each writes only into the collection the
 * caller passes in. setFinanceUnits overwrites view text, while setLocations appends resource
 * strings to whatever the list already holds.
 */
package app.input;

import android.content.Context;
import android.widget.TextView;

import com.welvatia.groot.R;

import java.util.ArrayList;
import java.util.Locale;

public class UserInputPresets {
    // Fills the six amount views with denominations chosen by the device's country.
    public static void setFinanceUnits(ArrayList<TextView> units) {
        // Each condition calls Locale.getDefault() again. No country code appears in two branches,
        // so the order of the tests does not change which list is chosen. A locale without a
        // region matches none of them and reaches the final else.
        if (Locale.getDefault().getCountry().equals("KR")) {
            // Lists run from smallest to largest amount and are written by index, so units.get(0)
            // gets the smallest. units must hold at least six views or get(i) throws
            // IndexOutOfBoundsException, and any views past the sixth are left untouched.
            String[] moneys = {"100", "500", "1000", "5000", "10000", "50000"};
            for (int i = 0; i < moneys.length; i++) {
                units.get(i).setText(moneys[i]);
            }
        } else if (Locale.getDefault().getCountry().equals("JP")) {
            String[] moneys = {"1", "10", "100", "1000", "5000", "10000"};
            for (int i = 0; i < moneys.length; i++) {
                units.get(i).setText(moneys[i]);
            }
        } else if (Locale.getDefault().getCountry().equals("US") || Locale.getDefault().getCountry().equals("GB") || Locale.getDefault().getCountry().equals("CA") || Locale.getDefault().getCountry().equals("AU") || Locale.getDefault().getCountry().equals("IE") || Locale.getDefault().getCountry().equals("ES") || Locale.getDefault().getCountry().equals("NZ")) {
            // The values are plain strings passed straight to setText, so they appear exactly as
            // written, with a period as the decimal mark whatever the locale's own separator is.
            String[] moneys = {"0.01", "0.1", "1", "5", "10", "50"};
            for (int i = 0; i < moneys.length; i++) {
                units.get(i).setText(moneys[i]);
            }
        } else if (Locale.getDefault().getCountry().equals("ZM")) {
            String[] moneys = {"0.1", "1", "10", "100", "500", "1000"};
            for (int i = 0; i < moneys.length; i++) {
                units.get(i).setText(moneys[i]);
            }
        } else if (Locale.getDefault().getCountry().equals("KE") || Locale.getDefault().getCountry().equals("CM") || Locale.getDefault().getCountry().equals("JM")) {
            String[] moneys = {"1", "10", "100", "500", "1000", "10000"};
            for (int i = 0; i < moneys.length; i++) {
                units.get(i).setText(moneys[i]);
            }
        } else if (Locale.getDefault().getCountry().equals("NG") || Locale.getDefault().getCountry().equals("PH") || Locale.getDefault().getCountry().equals("MY")) {
            String[] moneys = {"1", "5", "10", "100", "500", "1000"};
            for (int i = 0; i < moneys.length; i++) {
                units.get(i).setText(moneys[i]);
            }
        } else if (Locale.getDefault().getCountry().equals("TZ") || Locale.getDefault().getCountry().equals("RW")) {
            String[] moneys = {"10", "100", "500", "1000", "10000", "50000"};
            for (int i = 0; i < moneys.length; i++) {
                units.get(i).setText(moneys[i]);
            }
        } else if (Locale.getDefault().getCountry().equals("UG")) {
            // Same six values as the KR list; the branches hold separate arrays, so editing one
            // does not change the other.
            String[] moneys = {"100", "500", "1000", "5000", "10000", "50000"};
            for (int i = 0; i < moneys.length; i++) {
                units.get(i).setText(moneys[i]);
            }
        } else if (Locale.getDefault().getCountry().equals("ZA") || Locale.getDefault().getCountry().equals("SD") || Locale.getDefault().getCountry().equals("GH") || Locale.getDefault().getCountry().equals("ZW") || Locale.getDefault().getCountry().equals("KH")) {
            String[] moneys = {"0.01", "0.1", "1", "10", "50", "100"};
            for (int i = 0; i < moneys.length; i++) {
                units.get(i).setText(moneys[i]);
            }
        } else if (Locale.getDefault().getCountry().equals("PG") || Locale.getDefault().getCountry().equals("SG")) {
            String[] moneys = {"0.1", "1", "10", "50", "100", "1000"};
            for (int i = 0; i < moneys.length; i++) {
                units.get(i).setText(moneys[i]);
            }
        } else if (Locale.getDefault().getCountry().equals("NA")) {
            String[] moneys = {"1", "10", "50", "100", "1000", "5000"};
            for (int i = 0; i < moneys.length; i++) {
                units.get(i).setText(moneys[i]);
            }
        } else if (Locale.getDefault().getCountry().equals("IN") || Locale.getDefault().getCountry().equals("PK")) {
            String[] moneys = {"1", "5", "10", "50", "100", "1000"};
            for (int i = 0; i < moneys.length; i++) {
                units.get(i).setText(moneys[i]);
            }
        } else if (Locale.getDefault().getCountry().equals("MX") || Locale.getDefault().getCountry().equals("AR")) {
            String[] moneys = {"1", "10", "50", "100", "500", "1000"};
            for (int i = 0; i < moneys.length; i++) {
                units.get(i).setText(moneys[i]);
            }
        } else if (Locale.getDefault().getCountry().equals("PE") || Locale.getDefault().getCountry().equals("GT") || Locale.getDefault().getCountry().equals("BO")) {
            // Same values as the PG and SG branch above.
            String[] moneys = {"0.1", "1", "10", "50", "100", "1000"};
            for (int i = 0; i < moneys.length; i++) {
                units.get(i).setText(moneys[i]);
            }
        } else if (Locale.getDefault().getCountry().equals("CL") || Locale.getDefault().getCountry().equals("CR")) {
            // Identical to the KE, CM and JM list above.
            String[] moneys = {"1", "10", "100", "500", "1000", "10000"};
            for (int i = 0; i < moneys.length; i++) {
                units.get(i).setText(moneys[i]);
            }
        } else if (Locale.getDefault().getCountry().equals("EC")) {
            String[] moneys = {"0.01", "0.1", "1", "5", "10", "100"};
            for (int i = 0; i < moneys.length; i++) {
                units.get(i).setText(moneys[i]);
            }
        } else if (Locale.getDefault().getCountry().equals("DO") || Locale.getDefault().getCountry().equals("UY")) {
            String[] moneys = {"1", "10", "100", "500", "1000", "5000"};
            for (int i = 0; i < moneys.length; i++) {
                units.get(i).setText(moneys[i]);
            }
        } else if (Locale.getDefault().getCountry().equals("HN") || Locale.getDefault().getCountry().equals("SV") || Locale.getDefault().getCountry().equals("NI")) {
            String[] moneys = {"0.01", "0.1", "1", "10", "100", "500"};
            for (int i = 0; i < moneys.length; i++) {
                units.get(i).setText(moneys[i]);
            }
        } else if (Locale.getDefault().getCountry().equals("PY") || Locale.getDefault().getCountry().equals("CO")) {
            // This branch has the largest top amount of all, 100000, so the views must have room
            // for six digits.
            String[] moneys = {"10", "100", "1000", "5000", "10000", "100000"};
            for (int i = 0; i < moneys.length; i++) {
                units.get(i).setText(moneys[i]);
            }
        } else {
            String[] moneys = {"1", "10", "100", "1000", "5000", "10000"};
            for (int i = 0; i < moneys.length; i++) {
                units.get(i).setText(moneys[i]);
            }
        }
    }

    // Adds the location presets for the device's country; other countries get the US list.
    public static void setLocations(Context context, ArrayList<String> locations) {
        // Only KR, JP and US have their own resource arrays. getStringArray resolves the array
        // through the context's resources, so the shown text follows the app's current resource
        // configuration.
        if (Locale.getDefault().getCountry().equals("KR")) {
            String[] arr = context.getResources().getStringArray(R.array.user_input_location_kr);
            for (int i = 0; i < arr.length; i++) {
                // Entries are appended after any already in locations. The list is never cleared,
                // so calling this twice on the same list repeats every preset.
                locations.add(arr[i]);
            }
        } else if (Locale.getDefault().getCountry().equals("JP")) {
            String[] arr = context.getResources().getStringArray(R.array.user_input_location_jp);
            for (int i = 0; i < arr.length; i++) {
                locations.add(arr[i]);
            }
        } else if (Locale.getDefault().getCountry().equals("US")) {
            String[] arr = context.getResources().getStringArray(R.array.user_input_location_us);
            for (int i = 0; i < arr.length; i++) {
                locations.add(arr[i]);
            }
        } else {
            String[] arr = context.getResources().getStringArray(R.array.user_input_location_us);
            for (int i = 0; i < arr.length; i++) {
                locations.add(arr[i]);
            }
        }
    }
}
