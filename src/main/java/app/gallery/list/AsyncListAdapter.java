package app.gallery.list;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import actions.ActionHandler;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.Single;

/**
 * A generic helper class to avoid common boilerplate setup code when using [DiffUtil] along with
 * [RecyclerView].
 */
public abstract class AsyncListAdapter<VH extends RecyclerView.ViewHolder, D, H> extends RecyclerView.Adapter<VH> {
    /**
     * Backing list read by the adapter; it changes only on the main thread path after a diff, or
     * directly in submitList.
     */
    protected final List<D> items = new ArrayList<>();
    protected ActionHandler<H> headerBinder;
    /**
     * Lists waiting for a diff. The head is the one being diffed now, and at most one diff runs at
     * a time.
     */
    private final Deque<List<D>> pendingLists = new ArrayDeque<>();
    /**
     * One-shot flag: the next submitList replaces the list without diffing, then the flag resets.
     */
    private final AtomicBoolean skipNextDiff = new AtomicBoolean(false);
    private final AtomicBoolean skipDiff = new AtomicBoolean(false);
    /**
     * Bumped on every full refresh; diff results started under an older value are dropped.
     */
    private int diffGeneration;

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Drops the finished head and applies it, then diffs the next queued list against the updated
     * items.
     */
    private void applyDiff(final List<D> updated, final DiffUtil.DiffResult result) {
        pendingLists.remove();
        commitDiff(updated, result);

        if (!pendingLists.isEmpty()) {
            scheduleDiff(pendingLists.peek());
        }
    }

    /**
     * Dispatches before replacing items, so the adapter sees the change notifications in order.
     */
    private void commitDiff(final List<D> updated, final DiffUtil.DiffResult result) {
        result.dispatchUpdatesTo(this);
        items.clear();
        items.addAll(updated);
    }

    /**
     * Computes the diff on a background scheduler and delivers the result on another scheduler,
     * where the adapter is updated.
     */
    @SuppressLint("CheckResult")
    private void scheduleDiff(final List<D> updated) {
        final int generation = diffGeneration;
        Single.fromCallable(() -> computeDiffOnWorker(updated))
                .subscribeOn(io.reactivex.schedulers.Schedulers.from(executors.DefaultExecutorSupplier.getInstance().getExecutor()))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (generation == diffGeneration) {
                        onDiffComputed(updated, result);
                    }
                });
    }

    /**
     * An empty adapter, suppressNextDiff, or setSkipDiff(true) skip the diff and use a full refresh.
     * Otherwise the list is queued, and a new diff starts only when none is in flight.
     */
    public void submitList(final List<D> list) {
        if (items.isEmpty()) {
            items.addAll(list);
            notifyDataSetChanged();
        } else if (skipNextDiff.getAndSet(false) || skipDiff.get()) {
            diffGeneration++;
            pendingLists.clear();
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        } else {
            pendingLists.add(list);
            // A diff is already running; applyDiff will pick this list up later.
            if (pendingLists.size() > 1) {
                return;
            }
            scheduleDiff(pendingLists.peek());
        }
    }

    private DiffUtil.DiffResult computeDiffOnWorker(final List<D> updated) {
        return computeDiff(updated);
    }

    private void onDiffComputed(final List<D> updated, final DiffUtil.DiffResult result) {
        applyDiff(updated, result);
    }

    /**
     * Compute the diff for the items in a background thread. This is an expensive operation,
     * so we don't want to do it on the main thread.
     *
     * @param updated The new list from which to get the items updated.
     * @return the result from computing the diff.
     */
    protected abstract DiffUtil.DiffResult computeDiff(final List<D> updated);

    public List<D> getItems() {
        return items;
    }

    /**
     * Makes the next submitList do a plain refresh instead of a diff.
     */
    public void suppressNextDiff() {
        skipNextDiff.set(true);
    }

    public void setHeaderBinder(ActionHandler<H> binder) {
        headerBinder = binder;
    }

    /**
     * When true, every submitList does a full refresh instead of a diff.
     */
    public void setSkipDiff(boolean skipDiff) {
        this.skipDiff.set(skipDiff);
    }
}
