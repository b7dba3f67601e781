/*
 * onLayoutChildren sizes one cell from the inner width, lets placeItems give every position a Rect
 * in cell units and then calls fill, which lays out only the items crossing the scrolled window.
 * cells, cellWidth, cellHeight, rowCount and scrollY are shared by all of these, so placeItems
 * must run before maxScroll or fill read them. scrollVerticallyBy clamps the offset against
 * maxScroll and calls fill again. For example, with 3 columns and spans 2x2, 1x1, 1x1, 1x1 the
 * items land at column 0 rows 0-1, column 2 row 0, column 2 row 1 and column 0 row 2.
 */
package com.lanvatro.Utilities.tmp;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertically scrolling grid of equal cells: columns across, each cell cellAspectRatio times as
 * wide as it is high. Each item covers the columns and rows its SpanInfo gives and takes the
 * first free place, row by row from the top, left to right.
 */
public class SpannedGridLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Asked once per position on every layout pass, so it must answer the same span for the same
     * item.
     */
    public interface GridSpanLookup {
        SpanInfo getSpanInfo(int position);
    }

    public static class SpanInfo {
        public int columnSpan;
        public int rowSpan;

        public SpanInfo(int columnSpan, int rowSpan) {
            this.columnSpan = columnSpan;
            this.rowSpan = rowSpan;
        }
    }

    private final GridSpanLookup spanLookup;
    private final int columns;
    private final float cellAspectRatio;
    // Cell of each item, in cell units: left/top = first column/row, right/bottom = past the last.
    private final List<Rect> cells = new ArrayList<>();
    private int cellWidth;
    private int cellHeight;
    private int rowCount;
    private int scrollY;

    public SpannedGridLayoutManager(GridSpanLookup spanLookup, int columns, float cellAspectRatio) {
        this.spanLookup = spanLookup;
        this.columns = columns;
        this.cellAspectRatio = cellAspectRatio;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Integer division: an inner width of 1000 with 3 columns gives cells of 333 px and leaves
        // 1 px unused at the right.
        cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / columns;
        // With a ratio of 1.5 the 333 px cell is round(333 / 1.5) = 222 px high.
        cellHeight = Math.round(cellWidth / cellAspectRatio);
        placeItems(state.getItemCount());
        // A kept offset is clamped after the item count or view size changes, so shrinking content
        // never leaves the window below the last row.
        scrollY = Math.max(0, Math.min(scrollY, maxScroll()));
        fill(recycler);
    }

    private void placeItems(int count) {
        cells.clear();
        List<boolean[]> taken = new ArrayList<>();
        // Every row above firstOpenRow is full, so the search for a place starts there instead of
        // at row 0.
        int firstOpenRow = 0;
        for (int position = 0; position < count; position++) {
            SpanInfo span = spanLookup.getSpanInfo(position);
            // Spans are clamped to 1..columns; without the upper bound freeColumn would find no
            // column in any row and the search below would not end.
            int colSpan = Math.max(1, Math.min(span.columnSpan, columns));
            int rowSpan = Math.max(1, span.rowSpan);
            // No upper bound is needed: a row past the end of taken counts as free, so the search
            // ends there at the latest.
            for (int row = firstOpenRow; ; row++) {
                int column = freeColumn(taken, row, colSpan, rowSpan);
                if (column >= 0) {
                    for (int r = row; r < row + rowSpan; r++) {
                        while (taken.size() <= r) taken.add(new boolean[columns]);
                        for (int c = column; c < column + colSpan; c++) taken.get(r)[c] = true;
                    }
                    cells.add(new Rect(column, row, column + colSpan, row + rowSpan));
                    break;
                }
            }
            while (firstOpenRow < taken.size() && isFull(taken.get(firstOpenRow))) firstOpenRow++;
        }
        // rowCount is the number of rows any item reaches, which sets the content height used by
        // maxScroll.
        rowCount = taken.size();
    }

    // First column where colSpan x rowSpan cells from the given row are all free, or -1.
    private int freeColumn(List<boolean[]> taken, int row, int colSpan, int rowSpan) {
        for (int column = 0; column + colSpan <= columns; column++) {
            boolean free = true;
            // Rows past the end of taken count as free, so a tall item may reach below the rows
            // placed so far.
            for (int r = row; free && r < row + rowSpan && r < taken.size(); r++)
                for (int c = column; free && c < column + colSpan; c++)
                    free = !taken.get(r)[c];
            if (free) return column;
        }
        return -1;
    }

    private static boolean isFull(boolean[] row) {
        for (boolean cell : row) if (!cell) return false;
        return true;
    }

    private int maxScroll() {
        // Content height minus the inner window height, never below zero: 5 rows of 222 px in a
        // 900 px window without padding give 1110 - 900 = 210.
        return Math.max(0, rowCount * cellHeight - (getHeight() - getPaddingTop() - getPaddingBottom()));
    }

    // Lays out the items that show in the scrolled window and recycles the rest.
    private void fill(RecyclerView.Recycler recycler) {
        // Every attached view goes to scrap first; the visible ones are taken back below and the
        // rest stay there.
        detachAndScrapAttachedViews(recycler);
        int visibleBottom = scrollY + getHeight();
        for (int position = 0; position < cells.size(); position++) {
            Rect cell = cells.get(position);
            int top = cell.top * cellHeight;
            int height = cell.height() * cellHeight;
            // Skips items wholly above or below the window; an item that only touches an edge
            // counts as hidden.
            if (top + height <= scrollY || top >= visibleBottom) continue;
            int left = getPaddingLeft() + cell.left * cellWidth;
            int width = cell.width() * cellWidth;
            View view = recycler.getViewForPosition(position);
            addView(view);
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            // top was in content coordinates until here; it is shifted by the top padding and the
            // scroll offset only after the visibility test.
            top += getPaddingTop() - scrollY;
            layoutDecorated(view, left, top, left + width, top + height);
        }
        // Views still in scrap were not reused in this pass and go back to the pool; the list is
        // copied because recycling a view removes it from the scrap list being read.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList()))
            recycler.recycleView(holder.itemView);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Clamps dy so scrollY stays within 0..maxScroll: at scrollY 200 with maxScroll 210, dy 50
        // moves only 10, and returning 10 tells RecyclerView how far the content moved.
        int scrolled = Math.max(-scrollY, Math.min(dy, maxScroll() - scrollY));
        scrollY += scrolled;
        fill(recycler);
        return scrolled;
    }
}
