package app.ui;

import com.badlogic.gdx.math.Vector2;

/**
 * The shop slot as RoomScreen builds it and the listener casts it: an ItemSlot that also keeps
 * the item group it shows.
 */
public final class BoardCellActor extends ItemSlot {
    /** The item group shown ("Hair", "Eye", "Cloth", "Shoe", "PowerUp", ...), as RoomScreen sets and reads it. */
    public String type;

    public BoardCellActor(int categoryIndex, int level, float scale, Vector2 position, float cellWidth, float cellHeight) {
        super(categoryIndex, level, scale, position, cellWidth, cellHeight);
    }

    public final void setType(String text) { type = text; }
    public final String getTitle() { return title; }
}
