package app.selection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welvatia.groot.R;

import java.util.ArrayList;

/**
 * Grid of day-off group labels. A tap on a label hands it to selectGroup, which builds the
 * schedule and reports it to the listener.
 */
public abstract class DayoffListAdapter extends BaseAdapter {
    protected Context context;
    protected ArrayList<String> groups;
    protected SelectionListener listener;

    public DayoffListAdapter(Context context, ArrayList<String> groups) {
        this.context = context;
        this.groups = groups;
    }

    public void setOnSelectDayoffListener(SelectionListener listener) {
        this.listener = listener;
    }

    /** A group with no schedule of its own opens the custom day-off layout. */
    protected void selectGroup(String group) {
        if (listener != null)
            listener.onSelectEtc();
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public Object getItem(int position) {
        return groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_user_input_btn, parent, false);
        TextView title = view.findViewById(R.id.input_title);
        final String group = groups.get(position);
        title.setText(group);
        title.setOnClickListener(v -> selectGroup(group));
        return view;
    }
}
