// Stand-in for the emojicon library's EmojiconsFragment: a grid of emoji; a tap puts the emoji into the focused EditText.
package com.rockerhieu.emojicon;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

public class EmojiconsFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The emoticons block, U+1F600 to U+1F64F.
		final String[] emojis = new String[80];
		for (int i = 0; i < emojis.length; i++) {
			emojis[i] = new String(Character.toChars(0x1F600 + i));
		}
		GridView grid = new GridView(getActivity());
		grid.setNumColumns(8);
		grid.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, emojis) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView tv = (TextView) super.getView(position, convertView, parent);
				tv.setGravity(Gravity.CENTER);
				tv.setTextSize(24);
				return tv;
			}
		});
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Taps go straight into the focused EditText, replacing its selection; the library
				// instead passes them to the host activity's OnEmojiconClickedListener.
				View focus = getActivity().getWindow().getDecorView().findFocus();
				if (focus instanceof EditText) {
					EditText ed = (EditText) focus;
					int start = Math.max(ed.getSelectionStart(), 0);
					int end = Math.max(ed.getSelectionEnd(), 0);
					ed.getText().replace(Math.min(start, end), Math.max(start, end), emojis[position]);
				}
			}
		});
		return grid;
	}
}
