/*
 * Lists one row per month of photos, each showing its month label, its year and a grid of that
 * month's items in a MonthlyItemView. Item lists come through AsyncListAdapter.submitList, and
 * diffs use PhotoGroupDiffCallback. Clicks on a row go to the header binder, and row heights for
 * the fast scroller come from a column width computed once in the constructor.
 */
package app.gallery.list;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.elmera.android.R;
import com.elmera.app.widgets.MonthlyItemView;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import actions.ActionHandler;

import app.databinding.MonthlyItemBinding;

import diff.PhotoGroupDiffCallback;

import java.text.DateFormatSymbols;
import java.util.List;

public class MonthlyAdapter extends AsyncListAdapter<MonthlyAdapter.MonthViewHolder, PhotoGroup, PhotoGroup>
        implements FastScrollRecyclerView.MeasurableAdapter {
    /**
     * Short month names for the default locale, read once when the class loads; index 0 is the
     * first month.
     */
    private static final String[] shortMonthNames = new DateFormatSymbols().getShortMonths();

    public MonthlyAdapter(final Context context) {
        final Resources resources = context.getResources();
        // For example, a screen 1080 px wide with a 120 px header and a 2 px border gives 960 / 6
        // + 2 = 162 as the column width.
        final int screenWidth = resources.getDisplayMetrics().widthPixels -
                resources.getDimensionPixelSize(R.dimen.header_monthly_width);
        final int border = resources.getDimensionPixelSize(R.dimen.default_border_width);
        columnWidth = screenWidth / 6 + border;

    }

    /**
     * Linear search for the group with matching year and month. Returns -1 if none.
     */
    public int indexOfDate(int year, int month) {
        for (int i = 0; i < items.size(); ++i) {
            PhotoGroup dateContentM = items.get(i);
            if ((dateContentM.getYear() == year) && (dateContentM.getMonth() == month)) {
                return i;
            }
        }

        return -1;
    }

    public static class MonthViewHolder extends RecyclerView.ViewHolder {
        public final MonthlyItemBinding binding;

        MonthViewHolder(final MonthlyItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(final PhotoGroup content, final ActionHandler<PhotoGroup> actionHandler) {
            // The listener captures the group bound now, and a null handler makes the click do
            // nothing.
            binding.itemContainer.setOnClickListener(v -> onItemClick(actionHandler, content, v));
            // Year 0 with month 0 marks the undated group. Otherwise month is a 0-based index into
            // the short month names.
            if (content.getYear() == 0 && content.getMonth() == 0) {
                binding.monthLabel.setText(itemView.getContext().getString(R.string.no_date));
                binding.countLabel.setText(null);
            } else {
                // For example, month 0 shows the first short month name, and the year goes in the
                // count label.
                binding.monthLabel.setText(MonthlyAdapter.shortMonthNames[content.getMonth()]);
                binding.countLabel.setText(String.valueOf(content.getYear()));
            }
            binding.monthlyItemView.setContents(content);
            // Applies the bindings at once, so a recycled row does not draw its old content for a
            // frame.
            binding.executePendingBindings();
        }

        private static void onItemClick(ActionHandler<PhotoGroup> actionHandler,
                                        final PhotoGroup model,
                                        View unused) {
            if (actionHandler != null) {
                actionHandler.onItemClick(model);
            }
        }
    }

    @Override
    public MonthViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        MonthlyItemBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.item_content_monthly, parent, false);
        return new MonthViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MonthViewHolder holder, int position, List<Object> payloads) {
        // Without payloads, the base class calls the two-argument bind. With payloads, only the
        // first Bundle is read, and its content group is bound instead of the entry in items.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            final Bundle payload = (Bundle)payloads.get(0);
            PhotoGroup group = payload.getParcelable("content");
            holder.bind(group, headerBinder);
        }
    }

    @Override
    public void onBindViewHolder(final MonthViewHolder holder, final int position) {
        final PhotoGroup group = items.get(position);
        holder.bind(group, headerBinder);
    }

    @Override
    public void onViewRecycled(@NonNull final MonthViewHolder holder) {
        super.onViewRecycled(holder);
        // Clears the grid view so a reused holder starts empty before its next bind.
        holder.binding.monthlyItemView.clear();
    }

    @Override
    public int getViewTypeHeight(final RecyclerView parent, final RecyclerView.ViewHolder holder, final int position) {
        // Gives the fast scroller the offset for a position as position times the column width,
        // for example 162 * 3 = 486 for position 3.
        return position * columnWidth;
    }

    @Override
    public int getItemViewType(final int position) {
        PhotoGroup dateContentGroupPair = items.get(position);
        // The view type is the number of grid rows the month needs, so rows with equal row counts
        // share a view type.
        return MonthlyItemView.computeRowCount(
                dateContentGroupPair.getItems().size());
    }

    @Override
    protected DiffUtil.DiffResult computeDiff(final List<PhotoGroup> updated) {
        // Runs on the worker through the base class and reads the current items as the other list.
        return DiffUtil.calculateDiff(new PhotoGroupDiffCallback(updated, items));
    }

    /**
     * Final, so it is set once in the constructor and reused by getViewTypeHeight.
     */
    private final int columnWidth;

    public PhotoGroup getItemAt(final int position) {
        // Returns null on an empty list; on a non-empty list, a position outside it throws as
        // ArrayList.get does.
        if (!items.isEmpty()) {
            return items.get(position);
        }

        return null;
    }

}
