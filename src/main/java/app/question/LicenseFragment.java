/*
 * Shows the bundled open-source license text. It inflates the layout, reads the asset file line by
 * line into a buffer, and puts the buffer into the text view. Read errors are logged, not thrown,
 * so the view still shows whatever lines were read, which may be none.
 */
package app.question;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.welvatia.groot.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import logging.Logger;

public class LicenseFragment extends Fragment {

	private TextView licenseText = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_opensource_license, container, false);
		licenseText = view.findViewById(R.id.text_license);

		StringBuilder textBuilder = new StringBuilder();
		InputStreamReader is = null;
		BufferedReader reader = null;
		try {
			is = new InputStreamReader(getContext().getAssets().open("open_source_license.txt"));
			reader = new BufferedReader(is);
			String line = null;
			while ((line = reader.readLine()) != null) {
				// readLine strips line terminators, so a newline is appended after each line to
				// keep the file's line breaks.
				textBuilder.append(line).append('\n');
			}
		} catch (IOException e) {
			Logger.e(getClass().getName(), e);
		}
		finally {
			// Each close has its own try, so a failure closing one reader is logged and the other
			// close is still attempted.
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					Logger.e(getClass().getName(), e);
				}
			}
			if (is != null) {
				try {
					is.close();
				} catch (Exception e) {
					Logger.e(getClass().getName(), e);
				}
			}
		}

		licenseText.setText(textBuilder);

		return view;
	}
}
