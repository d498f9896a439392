/*
 * Collects the tool names from every category the data provider returns, without duplicates, shows
 * them in a two-column staggered grid, and narrows the grid as the user types. Each keystroke
 * lowercases the query and hands it to the adapter's Filter. The Filter matches it as a substring
 * against the full name list off the main thread, then swaps the shown list in publishResults.
 * Tapping a name passes it to ItemOnClick. The toolbar buttons close the screen, open
 * CollectActivity, or clear the query, which restores the full list.
 */
package com.garrodex.wkDownloader.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.gyf.immersionbar.ImmersionBar;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.click.ItemOnClick;
import com.garrodex.wkDownloader.tool.ToolCategory;
import com.garrodex.wkDownloader.tool.ToolItem;
import com.garrodex.wkDownloader.tool.model.ToolsDataProvider;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchToolActivity extends BaseActivity {

    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Tool names in first-seen order with no repeats; the adapter starts with this same instance
     * as both its source and its shown list.
     */
    private ArrayList<String> list = new ArrayList<>();
    private LinearLayout mRoot;
    private static String key;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tool_activity_search2);
        // contains is a linear scan, so a name listed under several categories is kept once, at
        // its first position.
        for (ToolCategory category : ToolsDataProvider.INSTANCE.getAllTools())
            for (ToolItem tool : category.getTools()) if (!list.contains(tool.getName())) list.add(tool.getName());

        // The list is filled before the adapter is built in initActivity, so the first layout
        // already has every name.
        initActivity();
    }

    protected void initActivity() {
        // 33 = normal UI type combined with night mode
        ImmersionBar.with(this).titleBar(findViewById(R.id.toolbar)).statusBarColor(android.R.color.transparent).navigationBarColor(R.color.md_theme_background)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();

        RecyclerView recyclerView = this.findViewById(R.id.rv);
        final EditText searchBox = findViewById(R.id.edittext1);
        // Root container whose child layout changes are animated on each keystroke.
        mRoot = findViewById(R.id.root);

        findViewById(R.id.fanhui).setOnClickListener(v -> finish());

        findViewById(R.id.collect).setOnClickListener(v -> {
            startActivity(new Intent(this, CollectActivity.class));
        });

        // Clearing the text fires onTextChanged with an empty query, which shows the whole list
        // again.
        findViewById(R.id.cancel).setOnClickListener(v -> searchBox.setText(""));

        // A cache this large keeps off-screen rows bound instead of recycling them.
        recyclerView.setItemViewCacheSize(9999);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

        final ToolNameAdapter toolNameAdapter = new ToolNameAdapter(this, list);
        recyclerView.setAdapter(toolNameAdapter);
        recyclerView.getAdapter().notifyDataSetChanged();

        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable arg0) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The transition must start before the filter result changes the layout, so the
                // change that follows is animated.
                TransitionManager.beginDelayedTransition(mRoot, new AutoTransition());
                // The query is lowercased here and each name is lowercased in performFiltering;
                // for example "Qr" becomes "qr" and matches "QR Code".
                toolNameAdapter.getFilter().filter(s.toString().toLowerCase());
            }
        });
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        return false;
    }

    public class ToolNameAdapter extends RecyclerView.Adapter<ToolNameAdapter.MyViewHolder> implements Filterable {
        Context mContext;
        ArrayList<String> mDatas, filterDatas;
        LayoutInflater inflater;

        /**
         * Both fields start as the same list; mDatas stays the unfiltered source and filterDatas
         * is what the grid shows.
         */
        public ToolNameAdapter(Context ct, ArrayList<String> data) {
            this.mContext = ct;
            inflater = LayoutInflater.from(ct);
            filterDatas = data;
            mDatas = data;

        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
            View v = View.inflate(mContext, R.layout.item_button4, null);
            return new MyViewHolder(v);
        }

        @Override
        public void onBindViewHolder(MyViewHolder myViewHolder, final int i) {
            // Positions index filterDatas, the same list getItemCount reports, so they stay in
            // step after each filter publish.
            String name = filterDatas.get(i);
            myViewHolder.name.setText(name);

            // The row opens the name it shows, even if a newer filter result has replaced
            // `filterDatas` before the row is bound again.
            myViewHolder.name.setOnClickListener(view -> {

                ItemOnClick.item(SearchToolActivity.this, name, view);

            });

            myViewHolder.name.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    String.valueOf(name);
                    // Returning true marks the long press as handled.
                    return true;
                }
            });
        }

        @Override
        public int getItemCount() {
            return filterDatas.size();
        }

        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    String charString = constraint.toString();
                    // Runs on the worker thread, so the result stays local until publishResults
                    // hands it to `filterDatas` on the main thread. An empty query shows the full
                    // list again as the same `mDatas` instance, not a copy.
                    ArrayList<String> result;
                    if (charString.isEmpty()) {
                        result = mDatas;
                    } else {
                        ArrayList<String> filteredList = new ArrayList<>();
                        for (int i = 0; i < mDatas.size(); i++) {
                            // Substring match, so "co" keeps both "Color Picker" and "QR Code"; a
                            // name that matches is added once, keeping source order.
                            if (String.valueOf((mDatas.get(i))).toLowerCase().contains(charString)) {
                                filteredList.add(mDatas.get(i));
                            }
                        }

                        result = filteredList;
                    }

                    FilterResults filterResults = new FilterResults();
                    filterResults.values = result;
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    // The cast holds because performFiltering always stores an ArrayList<String>
                    // in values.
                    filterDatas = (ArrayList<String>) filterResults.values;
                    // A full refresh, since the new list can differ from the old one at any
                    // position.
                    notifyDataSetChanged();
                }
            };
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            AppCompatTextView name;

            public MyViewHolder(View view) {
                super(view);
                name = view.findViewById(R.id.name);
            }
        }
    }

    /**
     * Starts this screen from any Context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SearchToolActivity.class);
        // A Context that is not an Activity has no task to join, so the launch needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
