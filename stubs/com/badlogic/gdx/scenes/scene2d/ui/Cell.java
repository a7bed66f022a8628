package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Stand-in for libGDX's scene2d Cell: one place in a Table with its expand, fill, alignment and
 * top/bottom padding.
 */
public class Cell {
    /** Align.bottom. */
    public static final Integer bottomi = Table.BOTTOM;

    /** Alignment of the actor in the cell (Align bits); null centres it. */
    public Integer align;
    public Value padTop = new Value.Fixed(0f);
    public Value padBottom = new Value.Fixed(0f);
    final Table table;
    Actor actor;
    boolean expandX;
    boolean expandY;
    boolean fillX;
    boolean fillY;
    boolean endRow;
    int column;
    int row;

    Cell(Table table, Actor actor) {
        this.table = table;
        this.actor = actor;
    }

    /** The cell takes a share of the table's spare width and height. */
    public Cell expand() {
        expandX = true;
        expandY = true;
        return this;
    }

    /** The actor is sized to the cell. */
    public Cell fill() {
        fillX = true;
        fillY = true;
        return this;
    }

    /** The actor takes the cell's width. */
    public Cell fillX() {
        fillX = true;
        return this;
    }

    public Cell center() {
        align = Table.CENTER;
        return this;
    }

    /** Cells added after this one start a new row. */
    public void row() {
        table.row();
    }
}
