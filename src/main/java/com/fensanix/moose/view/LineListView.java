/*
 * A view group that shows one LineTextView roundel per line and wraps them into rows. setLines
 * rebuilds all children. onMeasure packs the children left to right to count the rows and add up
 * the height. onLayout repeats the same packing to place them, making children on rows past
 * rowsVisible GONE. rowCount only changes in onMeasure, so it reflects the last measure pass.
 */
package com.fensanix.moose.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import com.fensanix.api.features.network.lines.Line;
import java.util.ArrayList;
import java.util.List;

/**
 * The lines a stop serves, one LineTextView roundel each, flowing into rows as wide as the view.
 * rowCount is known once laid out; rowsVisible limits the rows shown (-1 shows them all).
 */
public class LineListView extends ViewGroup {

  private List<Line> lines = new ArrayList<>();
  private int rowCount = 0;
  private int rowsVisible = -1;

  public LineListView(Context context) {
    this(context, null);
  }

  public LineListView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public List<Line> getLines() {
    return lines;
  }

  public void setLines(List<Line> lines) {
    this.lines = lines;
    removeAllViews();
    // The gap is 8dp converted to pixels and truncated: at density 1.33 it is 10.64, which becomes
    // 10. Each roundel gets the full gap as left and right padding and half of it above and below.
    int gap = gap();
    for (Line line : lines) {
      LineTextView view = new LineTextView(getContext());
      view.setShowAlertIcon(false);
      view.setLines(new ArrayList<>(List.of(line)));
      view.setPadding(gap, gap / 2, gap, gap / 2);
      addView(view);
    }
    requestLayout();
  }

  public int getRowCount() {
    return rowCount;
  }

  public int getRowsVisible() {
    return rowsVisible;
  }

  public void setRowsVisible(int rowsVisible) {
    this.rowsVisible = rowsVisible;
    requestLayout();
  }

  private int gap() {
    return (int) (8 * getResources().getDisplayMetrics().density);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = MeasureSpec.getSize(widthMeasureSpec);
    // Without a usable width (UNSPECIFIED mode or zero), nothing wraps. All children share one
    // row, and the view reports the widest running x as its width.
    boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED && width > 0;
    int gap = gap();
    int x = 0, rows = 0, rowHeight = 0, height = 0, widest = 0;
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
      // With width 100, gap 10 and children 40 wide: the first child opens row 1 and x becomes 50.
      // The second fits (50 + 40 ≤ 100), and x becomes 100. The third would end at 140, so row 2
      // opens.
      if (rows == 0 || (bounded && x > 0 && x + child.getMeasuredWidth() > width)) {
        rows++;
        if (rowsVisible < 0 || rows <= rowsVisible) height += rowHeight + (rows > 1 ? gap : 0);
        x = 0;
        rowHeight = 0;
      }
      x += child.getMeasuredWidth() + gap;
      widest = Math.max(widest, x);
      rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
    }
    if (rowsVisible < 0 || rows <= rowsVisible) height += rowHeight;
    rowCount = rows;
    setMeasuredDimension(bounded ? width : widest, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    int width = right - left;
    int gap = gap();
    int x = 0, y = getPaddingTop(), rows = 0, rowHeight = 0;
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (rows == 0 || (x > 0 && x + child.getMeasuredWidth() > width)) {
        rows++;
        if (rows > 1) y += rowHeight + gap;
        x = 0;
        rowHeight = 0;
      }
      boolean shown = rowsVisible < 0 || rows <= rowsVisible;
      // Children on rows past the limit are still positioned but made GONE. When setRowsVisible
      // raises the limit, the next layout pass shows them again.
      child.setVisibility(shown ? VISIBLE : GONE);
      child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
      x += child.getMeasuredWidth() + gap;
      rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
    }
  }
}
