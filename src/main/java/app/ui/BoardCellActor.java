package app.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;

/**
 * The shop slot as RoomScreen builds it and the listener casts it: an ItemSlot, with the names
 * RoomScreen and the shop panel use for ItemSlot's members.
 */
public final class BoardCellActor extends ItemSlot {
    /** level under the name RoomScreen reads. */
    public final int number;
    /** The item group shown ("Hair", "Eye", "Cloth", "Shoe", "PowerUp", ...), as RoomScreen sets and reads it. */
    public String type;

    public BoardCellActor(int categoryIndex, int level, float scale, Vector2 position, float cellWidth, float cellHeight) {
        super(categoryIndex, level, scale, position, cellWidth, cellHeight);
        number = level;
    }

    public final void setType(String text) { type = text; }
    public final void setTabSelected(boolean useAlternate) { selectAlternate(useAlternate); }
    public final int getGroupIndex() { return getVariant(); }
    public final int getNumber() { return getLevel(); }
    public final void setItemName(String text) { setTitle(text); }
    public final String getTitle() { return title; }
    public final void setDescription(String text) { setTooltip(text); }
    public final String getDescription() { return getTooltip(); }
    public final void setNew(boolean value) { setMarked(value); }
    public final void setPurchasable(boolean value) { setReady(value); }
    public final void setStock(int value) { setOrder(value); }
    public final int getStock() { return getOrder(); }
    public final void setPrice(int value) { setRank(value); }
    public final int getPrice() { return getRank(); }
    public final void setPriceLabel(String text) { setSubtitle(text); }
    /** The price box that a stage card draws under its name. */
    public final void setPriceFont(Sprite sprite) { setOverlaySprite(sprite); }
    /** The coin icon that a selected stage card draws beside its price. */
    public final void setCoinTexture(Sprite sprite) { setHighlightSprite(sprite); }
    public final void setNameFont(BitmapFont value) { setFont(value); }
    public final void setButtonTexture(Sprite sprite) { setCurrentSprite(sprite); }
    public final Sprite getDisabledTexture() { return getAltSprite(); }
    public final Sprite getEnabledTexture() { return getBaseSprite(); }
    public final void setBasePosition(Vector2 pos) { placeAt(pos); }
}
