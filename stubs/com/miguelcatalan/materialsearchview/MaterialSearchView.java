// Small working replacement for the search view library, which isn't served: a field over the
// toolbar that the menu item opens and that offers the suggestions as the user types.
package com.miguelcatalan.materialsearchview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.speech.RecognizerIntent;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MaterialSearchView extends FrameLayout {
    public static final int REQUEST_VOICE = 9999;
    private final AutoCompleteTextView input;
    private final ImageButton voice;
    private OnQueryTextListener queryListener;
    private SearchViewListener viewListener;

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        input = new AutoCompleteTextView(context);
        input.setId(android.R.id.edit);
        input.setSingleLine();
        input.setThreshold(1);
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                submit();
                return true;
            }
        });
        input.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                submit();
            }
        });
        voice = new ImageButton(context);
        voice.setImageResource(android.R.drawable.ic_btn_speak_now);
        voice.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) getContext()).startActivityForResult(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                        .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM), REQUEST_VOICE);
            }
        });
        LinearLayout row = new LinearLayout(context);
        row.setBackgroundColor(Color.WHITE);
        row.addView(input, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        row.addView(voice);
        addView(row);
    }

    /**
     * Shows the button whenever asked; the library also hides it when no speech recognizer is
     * available.
     */
    public void setVoiceSearch(boolean voiceSearch) {
        voice.setVisibility(voiceSearch ? VISIBLE : GONE);
    }

    public void setCursorDrawable(int drawable) {
        // Below API 29 the cursor drawable is not applied here, while the library sets it on older
        // versions too.
        if (Build.VERSION.SDK_INT >= 29) {
            input.setTextCursorDrawable(drawable);
        }
    }

    public void setSuggestions(String[] suggestions) {
        input.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_dropdown_item_1line, suggestions));
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        queryListener = listener;
    }

    public void setOnSearchViewListener(SearchViewListener listener) {
        viewListener = listener;
    }

    public void setMenuItem(MenuItem menuItem) {
        menuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                setVisibility(VISIBLE);
                input.requestFocus();
                if (viewListener != null) {
                    viewListener.onSearchViewShown();
                }
                return true;
            }
        });
    }

    public void setQuery(CharSequence query, boolean submit) {
        input.setText(query);
        if (submit) {
            submit();
        }
    }

    public boolean isSearchOpen() {
        return getVisibility() == VISIBLE;
    }

    /**
     * Runs and notifies its listener even when already closed, where the library returns early.
     */
    public void closeSearch() {
        setVisibility(GONE);
        input.setText("");
        if (viewListener != null) {
            viewListener.onSearchViewClosed();
        }
    }

    private void submit() {
        String query = input.getText().toString();
        if (query.trim().length() > 0 && (queryListener == null || !queryListener.onQueryTextSubmit(query))) {
            closeSearch();
        }
    }

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        /**
         * This stub never calls it; the library calls it as the text changes.
         */
        boolean onQueryTextChange(String newText);
    }

    public interface SearchViewListener {
        void onSearchViewShown();

        void onSearchViewClosed();
    }
}
