package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import java.util.ArrayList;

/**
 * Stand-in for libGDX's scene2d Table: lays its actors out in cells, row by row from the top,
 * each column as wide as its widest cell and each row as high as its highest; spare room goes to
 * expanding cells, and the cells as a whole are placed by the table's alignment. Only its children
 * take touches.
 */
public class Table extends WidgetGroup {
    static final int CENTER = 1;
    static final int TOP = 2;
    static final int BOTTOM = 4;
    static final int LEFT = 8;
    static final int RIGHT = 16;

    /** Alignment of the cells within the table (Align bits). */
    public int align = CENTER;
    final ArrayList<Cell> cells = new ArrayList<>();
    private float[] columnMin;
    private float[] columnPref;
    private boolean[] columnExpand;
    private float[] rowMin;
    private float[] rowPref;
    private boolean[] rowExpand;

    public Table() {
        touchable = Touchable.childrenOnly;
    }

    public Cell add(Actor actor) {
        Cell cell = new Cell(this, actor);
        cells.add(cell);
        addActor(actor);
        return cell;
    }

    void row() {
        if (!cells.isEmpty()) {
            cells.get(cells.size() - 1).endRow = true;
        }
        invalidateHierarchy();
    }

    @Override
    public boolean removeActor(Actor actor, boolean unfocus) {
        for (Cell cell : cells) {
            if (cell.actor == actor) {
                cell.actor = null;
            }
        }
        return super.removeActor(actor, unfocus);
    }

    /** Removes the actors and their cells. */
    @Override
    public void clearChildren() {
        cells.clear();
        super.clearChildren();
    }

    public void clear() {
        clearChildren();
    }

    public void setClip(boolean clip) {
    }

    /** Gives each cell its column and row, and finds each column's and row's sizes. */
    private void measure() {
        int column = 0;
        int row = 0;
        int columns = 0;
        for (Cell cell : cells) {
            cell.column = column;
            cell.row = row;
            column++;
            columns = Math.max(columns, column);
            if (cell.endRow) {
                column = 0;
                row++;
            }
        }
        int rows = column == 0 ? row : row + 1;
        columnMin = new float[columns];
        columnPref = new float[columns];
        columnExpand = new boolean[columns];
        rowMin = new float[rows];
        rowPref = new float[rows];
        rowExpand = new boolean[rows];
        for (Cell cell : cells) {
            columnExpand[cell.column] |= cell.expandX;
            rowExpand[cell.row] |= cell.expandY;
            if (cell.actor == null) {
                continue;
            }
            float pad = cell.padTop.get(cell.actor) + cell.padBottom.get(cell.actor);
            columnMin[cell.column] = Math.max(columnMin[cell.column], minWidth(cell.actor));
            columnPref[cell.column] = Math.max(columnPref[cell.column], prefWidth(cell.actor));
            rowMin[cell.row] = Math.max(rowMin[cell.row], minHeight(cell.actor) + pad);
            rowPref[cell.row] = Math.max(rowPref[cell.row], prefHeight(cell.actor) + pad);
        }
    }

    @Override
    float prefWidth() {
        measure();
        return sum(columnPref, columnPref.length);
    }

    @Override
    float prefHeight() {
        measure();
        return sum(rowPref, rowPref.length);
    }

    @Override
    float minWidth() {
        measure();
        return sum(columnMin, columnMin.length);
    }

    @Override
    float minHeight() {
        measure();
        return sum(rowMin, rowMin.length);
    }

    @Override
    void layout() {
        measure();
        float[] widths = share(columnMin, columnPref, columnExpand, width);
        float[] heights = share(rowMin, rowPref, rowExpand, height);
        float contentWidth = sum(widths, widths.length);
        float contentHeight = sum(heights, heights.length);
        float left = (align & LEFT) != 0 ? 0 : (align & RIGHT) != 0 ? width - contentWidth : (width - contentWidth) / 2;
        float top = (align & TOP) != 0 ? height : (align & BOTTOM) != 0 ? contentHeight : (height + contentHeight) / 2;
        for (Cell cell : cells) {
            Actor actor = cell.actor;
            if (actor == null) {
                continue;
            }
            float padTop = cell.padTop.get(actor);
            float padBottom = cell.padBottom.get(actor);
            float width = widths[cell.column];
            float height = heights[cell.row] - padTop - padBottom;
            float x = left + sum(widths, cell.column);
            float y = top - sum(heights, cell.row + 1) + padBottom;
            float actorWidth = Math.max(minWidth(actor), cell.fillX ? width : Math.min(prefWidth(actor), width));
            float actorHeight = Math.max(minHeight(actor), cell.fillY ? height : Math.min(prefHeight(actor), height));
            int align = cell.align == null ? CENTER : cell.align;
            if ((align & LEFT) == 0) {
                x += (align & RIGHT) != 0 ? width - actorWidth : (width - actorWidth) / 2;
            }
            if ((align & BOTTOM) == 0) {
                y += (align & TOP) != 0 ? height - actorHeight : (height - actorHeight) / 2;
            }
            actor.setBounds(x, y, actorWidth, actorHeight);
        }
    }

    /**
     * Sizes columns (or rows) to fit total: at their preferred sizes with the spare room shared
     * by the expanding ones, or between their minimum and preferred sizes when room is short.
     */
    private static float[] share(float[] min, float[] pref, boolean[] expand, float total) {
        float minSum = sum(min, min.length);
        float prefSum = sum(pref, pref.length);
        int expanding = 0;
        for (boolean e : expand) {
            expanding += e ? 1 : 0;
        }
        float[] sizes = new float[pref.length];
        for (int i = 0; i < sizes.length; i++) {
            if (total >= prefSum) {
                sizes[i] = pref[i] + (expand[i] ? (total - prefSum) / expanding : 0);
            } else if (total > minSum) {
                sizes[i] = min[i] + (pref[i] - min[i]) * (total - minSum) / (prefSum - minSum);
            } else {
                sizes[i] = min[i];
            }
        }
        return sizes;
    }

    /** The sum of the first count values. */
    private static float sum(float[] values, int count) {
        float sum = 0;
        for (int i = 0; i < count; i++) {
            sum += values[i];
        }
        return sum;
    }
}
