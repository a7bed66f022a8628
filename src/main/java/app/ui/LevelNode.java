/*
 * A scene2d Group that stands for one touchable entry of the room screen's storage view: a tab, a
 * button, or an item from one of the item lists, chosen by kind and level. The constructor picks
 * textures from GameApp.assets and the saved profile, sizes them by scale, and attaches an
 * ItemTouchListener. reposition places the node relative to an anchor and the offsetX/offsetY
 * extents. draw paints it each frame, reading RoomScreen's static flags (inStorage, loadStep,
 * chosenNumbers, storageTabNotices) and the profile. List items turn their level into a list index
 * by subtracting RoomScreen.controlButtonCount + 1, and profile item ids are one-based image
 * indices. RoomScreen and the listener set the public state fields that draw reads.
 */
package app.ui;

import app.asset.AssetPaths;
import app.asset.GameApp;
import app.flags.RoomScreen;
import app.util.LayoutMath;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;

public final class LevelNode extends Group {
    /**
     * kind picks the branch in every method: 0 is the close button and tab icons, 1 hair then eye
     * items, 2 cloth then shoe items, 3 power-ups, 4 a single stacked column, and 5 stages. level
     * is the position within that kind, with list items coming after the low button levels.
     */
    public final int kind, level;
    public final float scale;
    /**
     * draw paints currentSprite. It stays normalSprite except on tab nodes after
     * selectAlternate(true), where it becomes altSprite. On every node without an open icon, all
     * three fields refer to the same Sprite object.
     */
    public Sprite normalSprite, altSprite, currentSprite;
    public boolean hasAlternate = false;
    /**
     * Stays -1 for buttons and tabs. The constructor sets it to 0 or 1 for the first or second
     * list, to 0 for stages, and to level - 1 for power-ups.
     */
    public int groupIndex = -1;
    public boolean listTouched = false;
    public boolean selected = false;
    /**
     * Both are set only through their setters; of the two, only label is drawn, and only on stage
     * items.
     */
    public String description = "", label = "";
    public boolean marked = false;
    /**
     * Stays -1 until setCount is called; the drawing code here never reads it.
     */
    public int count = -1;
    /** Set by the listener once a press on a list item moves more than two units. */
    public boolean dragging = false;
    /** The item group shown ("Hair", "Eye", "Cloth", "Shoe", "PowerUp", "Stage"), as RoomScreen sets and reads it. */
    public String type;

    public Sprite labelBoxSprite;
    public BitmapFont font;
    /**
     * One GlyphLayout per node is reused every frame to measure the label, so the label can be
     * centred under the item.
     */
    public final GlyphLayout layout = new GlyphLayout();

    /**
     * The reference point that all layout math adds to; reposition replaces it with the vector it
     * is given.
     */
    public Vector2 anchor;
    /**
     * Multiplied by fixed fractions such as 0.205 or 0.73 to place the node, so these act as the
     * width and height of the area the node is laid out in.
     */
    public final float offsetX, offsetY;

    public final Sprite cursorSprite, newBadgeSprite, borderSprite, selectedBorderSprite, lockedSprite;
    /**
     * A snapshot of normalSprite's size at construction. selectAlternate later resizes
     * currentSprite without changing these.
     */
    public final float width, height;

    public LevelNode(int kind, final int level, float scale, Vector2 anchor, float offsetX, float offsetY) {
        this.kind = kind;
        this.level = level;
        this.scale = scale;
        this.anchor = anchor;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        // Kind 0: level 1 is the close button. Each level above 1 is a tab whose icon index is
        // level - 2, so level 2 uses icon 0, and each tab also gets an open icon as altSprite.
        if (kind == 0) {
            if (level == 1) {
                Texture texture = GameApp.assets.get(Texture.class, AssetPaths.closeImage);
                normalSprite = new Sprite(texture);
                LayoutMath.fitSprite(normalSprite.getTexture().getHeight(), 0.9f, scale, normalSprite, normalSprite.getTexture().getWidth() * 0.9f * scale);
                altSprite = normalSprite;
                currentSprite = normalSprite;
            } else if (level > 1) {
                int icon = level - 2;
                Texture texture = GameApp.assets.get(Texture.class, AssetPaths.tabIconsAlt[icon]);
                normalSprite = new Sprite(texture);
                // The closed icon is sized directly to 0.9 × scale of its texture, while the open
                // icon below goes through fitSprite instead.
                normalSprite.setSize(normalSprite.getTexture().getWidth() * 0.9f * scale, normalSprite.getTexture().getHeight() * 0.9f * scale);

                Texture textureOpen = GameApp.assets.get(Texture.class, AssetPaths.tabOpenIconsAlt[icon]);
                altSprite = new Sprite(textureOpen);
                LayoutMath.fitSprite(altSprite.getTexture().getHeight(), 0.9f, scale, altSprite, altSprite.getTexture().getWidth() * 0.9f * scale);
                currentSprite = normalSprite;
                hasAlternate = true;
            }
            // The Group takes the sprite's size. setBounds also moves the node to the origin,
            // where it stays until reposition places it.
            setSize(normalSprite.getWidth(), normalSprite.getHeight());
            setBounds(0, 0, getWidth(), getHeight());
        } else if (kind == 1) {
            if (level == 1) {
                Texture texture = GameApp.assets.get(Texture.class, AssetPaths.equipImage);
                normalSprite = new Sprite(texture);
                LayoutMath.fitSprite(normalSprite.getTexture().getHeight(), 0.9f, scale, normalSprite, normalSprite.getTexture().getWidth() * 0.9f * scale);
                altSprite = normalSprite;
                currentSprite = normalSprite;
            } else if (level == 2) {
                Texture texture = GameApp.assets.get(Texture.class, AssetPaths.resetImage);
                normalSprite = new Sprite(texture);
                LayoutMath.fitSprite(normalSprite.getTexture().getHeight(), 0.9f, scale, normalSprite, normalSprite.getTexture().getWidth() * 0.9f * scale);
                altSprite = normalSprite;
                currentSprite = normalSprite;
            } else if (level > AssetPaths.saveManager.profile.counts[0] + 2) {
                int id = AssetPaths.saveManager.profile.getItem(1, level - RoomScreen.controlButtonCount - 1 - AssetPaths.saveManager.profile.counts[0]).id;
                // Item ids are one-based, so id 1 maps to eyeImages[0]; the other image arrays
                // below use the same id - 1 rule.
                Texture texture = GameApp.assets.get(Texture.class, AssetPaths.eyeImages[id - 1]);
                normalSprite = new Sprite(texture);
                LayoutMath.fitSprite(normalSprite.getTexture().getHeight(), 0.9f, scale, normalSprite, normalSprite.getTexture().getWidth() * 0.9f * scale);
                altSprite = normalSprite;
                currentSprite = normalSprite;
                // groupIndex records the category: 0 for the first list, 1 for the second.
                groupIndex = 1;
                setPosition(getX(), 0);
            } else if (level > 2) {
                // Hair items use profile list 0 at index level - controlButtonCount - 1; with
                // controlButtonCount 2, level 3 is index 0.
                int id = AssetPaths.saveManager.profile.getItem(0, level - RoomScreen.controlButtonCount - 1).id;
                Texture texture = GameApp.assets.get(Texture.class, AssetPaths.hairImages[id - 1]);
                normalSprite = new Sprite(texture);
                LayoutMath.fitSprite(normalSprite.getTexture().getHeight(), 0.9f, scale, normalSprite, normalSprite.getTexture().getWidth() * 0.9f * scale);
                altSprite = normalSprite;
                currentSprite = normalSprite;
                groupIndex = 0;
                setPosition(getX(), 0);
            }
            setSize(normalSprite.getWidth(), normalSprite.getHeight());
            setBounds(0, 0, getWidth(), getHeight());
        } else if (kind == 2) {
            if (level == 1) {
                Texture texture = GameApp.assets.get(Texture.class, AssetPaths.equipImage);
                normalSprite = new Sprite(texture);
                LayoutMath.fitSprite(normalSprite.getTexture().getHeight(), 0.9f, scale, normalSprite, normalSprite.getTexture().getWidth() * 0.9f * scale);
                altSprite = normalSprite;
                currentSprite = normalSprite;
            } else if (level == 2) {
                Texture texture = GameApp.assets.get(Texture.class, AssetPaths.resetImage);
                normalSprite = new Sprite(texture);
                LayoutMath.fitSprite(normalSprite.getTexture().getHeight(), 0.9f, scale, normalSprite, normalSprite.getTexture().getWidth() * 0.9f * scale);
                altSprite = normalSprite;
                currentSprite = normalSprite;
            } else if (level > AssetPaths.saveManager.profile.counts[2] + 2) {
                int id = AssetPaths.saveManager.profile.getItem(3, level - RoomScreen.controlButtonCount - 1 - AssetPaths.saveManager.profile.counts[2]).id;
                Texture texture = GameApp.assets.get(Texture.class, AssetPaths.shoeImages[id - 1]);
                normalSprite = new Sprite(texture);
                LayoutMath.fitSprite(normalSprite.getTexture().getHeight(), 0.9f, scale, normalSprite, normalSprite.getTexture().getWidth() * 0.9f * scale);
                altSprite = normalSprite;
                currentSprite = normalSprite;
                groupIndex = 1;
                setPosition(getX(), 0);
            } else if (level > 2) {
                int id = AssetPaths.saveManager.profile.getItem(2, level - RoomScreen.controlButtonCount - 1).id;
                Texture texture = GameApp.assets.get(Texture.class, AssetPaths.clothImages[id - 1]);
                normalSprite = new Sprite(texture);
                LayoutMath.fitSprite(normalSprite.getTexture().getHeight(), 0.9f, scale, normalSprite, normalSprite.getTexture().getWidth() * 0.9f * scale);
                altSprite = normalSprite;
                currentSprite = normalSprite;
                groupIndex = 0;
                setPosition(getX(), 0);
            }
            setSize(normalSprite.getWidth(), normalSprite.getHeight());
            setBounds(0, 0, getWidth(), getHeight());
        } else if (kind == 3) {
            // Kind 3 has no button levels: every level is a power-up, whose image index is level -
            // controlButtonCount - 1 and which is shrunk by 0.55 instead of 0.9.
            Texture texture = GameApp.assets.get(Texture.class, AssetPaths.powerUpImages[level - RoomScreen.controlButtonCount - 1]);
            normalSprite = new Sprite(texture);
            LayoutMath.fitSprite(normalSprite.getTexture().getHeight(), 0.55f, scale, normalSprite, normalSprite.getTexture().getWidth() * 0.55f * scale);
            altSprite = normalSprite;
            currentSprite = normalSprite;
            setSize(normalSprite.getWidth(), normalSprite.getHeight());
            // The bounds, and with them the area that hit tests accept touches in, are twice the
            // sprite width, so they cover the space to the right of the icon as well.
            setBounds(0, 0, getWidth() * 2, getHeight());
            // For power-ups, groupIndex is level - 1, not a category number.
            groupIndex = level - 1;
        } else if (kind == 5) {
            // Kind 5: level 1 is the equip button. Every higher level is a stage from profile list
            // 6, sized by scale alone without the 0.9 factor.
            if (level == 1) {
                Texture texture = GameApp.assets.get(Texture.class, AssetPaths.equipImage);
                normalSprite = new Sprite(texture);
                LayoutMath.fitSprite(normalSprite.getTexture().getHeight(), 0.9f, scale, normalSprite, normalSprite.getTexture().getWidth() * 0.9f * scale);
                altSprite = normalSprite;
                currentSprite = normalSprite;
                setSize(normalSprite.getWidth(), normalSprite.getHeight());
                setBounds(0, 0, getWidth(), getHeight());
            } else if (level > 1) {
                int id = AssetPaths.saveManager.profile.getItem(6, level - RoomScreen.controlButtonCount - 1).id;
                Texture texture = GameApp.assets.get(Texture.class, AssetPaths.stageImages[id - 1]);
                normalSprite = new Sprite(texture);
                normalSprite.setSize(normalSprite.getTexture().getWidth() * scale, normalSprite.getTexture().getHeight() * scale);
                altSprite = normalSprite;
                currentSprite = normalSprite;
                setSize(normalSprite.getWidth(), normalSprite.getHeight());
                setBounds(0, 0, getWidth(), getHeight());
                groupIndex = 0;
                setPosition(getX(), 0);
            }
        }

        // The overlay sprites below are built for every node, whatever its kind, and only scaled
        // by scale. draw decides which of them to show.
        Texture cursorTexture = GameApp.assets.get(Texture.class, AssetPaths.selectedItemImage);
        cursorSprite = new Sprite(cursorTexture);
        cursorSprite.setSize(cursorSprite.getTexture().getWidth() * scale, cursorSprite.getTexture().getHeight() * scale);

        Texture highlightTexture = GameApp.assets.get(Texture.class, AssetPaths.newLogoImage);
        newBadgeSprite = new Sprite(highlightTexture);
        newBadgeSprite.setSize(newBadgeSprite.getTexture().getWidth() * scale, newBadgeSprite.getTexture().getHeight() * scale);

        Texture frameTexture = GameApp.assets.get(Texture.class, AssetPaths.borderImage);
        borderSprite = new Sprite(frameTexture);
        borderSprite.setSize(borderSprite.getTexture().getWidth() * scale, borderSprite.getTexture().getHeight() * scale);

        Texture markTexture = GameApp.assets.get(Texture.class, AssetPaths.borderSelectedImage);
        selectedBorderSprite = new Sprite(markTexture);
        selectedBorderSprite.setSize(selectedBorderSprite.getTexture().getWidth() * scale, selectedBorderSprite.getTexture().getHeight() * scale);

        Texture dotTexture = GameApp.assets.get(Texture.class, AssetPaths.lockedImage);
        lockedSprite = new Sprite(dotTexture);
        // The lock dot is fitted at 1.1 × scale, so it is larger relative to its texture than the
        // 0.9-sized item icons.
        LayoutMath.fitSprite(lockedSprite.getTexture().getHeight(), 1.1f, scale, lockedSprite, lockedSprite.getTexture().getWidth() * 1.1f * scale);

        width = normalSprite.getWidth();
        height = normalSprite.getHeight();
        // Touch handling is added last, after every sprite exists, and receives this node together
        // with the same kind, level, scale and anchor.
        addListener(new ItemTouchListener(this, kind, scale, anchor, level, 2));
    }

    public int getLevel() {
        return level;
    }

    public int getGroupIndex() {
        return groupIndex;
    }

    /**
     * Most branches centre currentSprite on a computed point by subtracting half its current width
     * and height, so the result depends on the sprite's size at the time of the call. This also
     * applies after selectAlternate has resized it.
     */
    public void reposition(Vector2 _anchor) {
        anchor = _anchor;
        if (kind == 0) {
            if (level == 1) {
                // The close button is pulled back by 0.7 of its size from the anchor + offset
                // corner. A 100 × 100 sprite with anchor (0, 0) and offsets (800, 600) lands at
                // (730, 530).
                setPosition(anchor.x + offsetX - currentSprite.getWidth() * 0.7f, anchor.y + offsetY - currentSprite.getHeight() * 0.7f);
            } else if (level > 1 && level < 8) {
                // Tabs 2 to 7 are spread along x by LayoutMath.spread. draw does not use getX()
                // for tabs: it recomputes the column inline as offsetX * 0.335 + anchor.x - width
                // / 2 + offsetX * 0.095 * (level + 1).
                setPosition(LayoutMath.spread(offsetX, 0.095f, level + 1, anchor.x + offsetX * 0.335f - currentSprite.getWidth() / 2), anchor.y + offsetY * 0.855f - currentSprite.getHeight() / 2);
            }
        } else if (kind == 1) {
            if (level == 1) {
                setPosition(anchor.x + offsetX * 0.205f - currentSprite.getWidth() / 2, anchor.y + offsetY * 0.18f - currentSprite.getHeight() / 2);
                // toFront moves the equip button after its siblings, so it draws above list items
                // and receives touches before them.
                toFront();
            } else if (level == 2) {
                setPosition(anchor.x + offsetX * 0.095f - currentSprite.getWidth() / 2, anchor.y + offsetY * 0.73f - currentSprite.getHeight() / 2);
            } else {
                // List items keep the x that other code gave them; only their y is pinned to 0.
                setPosition(getX(), 0);
            }
        } else if (kind == 2) {
            if (level == 1) {
                setPosition(anchor.x + offsetX * 0.205f - currentSprite.getWidth() / 2, anchor.y + offsetY * 0.18f - currentSprite.getHeight() / 2);
                toFront();
            } else if (level == 2) {
                setPosition(anchor.x + offsetX * 0.095f - currentSprite.getWidth() / 2, anchor.y + offsetY * 0.73f - currentSprite.getHeight() / 2);
            } else {
                setPosition(getX(), 0);
            }
        } else if (kind == 3) {
            // Power-ups form a two-column grid: the column is index % 2 and the row is index / 2,
            // with 1.35 passed to stack for row spacing. For example, index 5 goes to column 1,
            // row 2.
            setPosition(LayoutMath.spread((level - RoomScreen.controlButtonCount - 1) % 2, currentSprite.getWidth(), 2, anchor.x + offsetX * 0.48f) - currentSprite.getWidth() / 2,
                    LayoutMath.stack((level - RoomScreen.controlButtonCount - 1) / 2, currentSprite.getHeight(), 1.35f, anchor.y + offsetY * 0.64f) - currentSprite.getHeight() / 2);
        } else if (kind == 4) {
            if (level == 1) {
                setPosition(anchor.x + offsetX * 0.29f - currentSprite.getWidth() / 2, anchor.y + offsetY * 0.138f - currentSprite.getHeight() / 2);
                toFront();
            } else if (level > 1) {
                // Kind 4 items stack in one column by index, using the same 1.35 factor as the
                // power-up rows.
                setPosition(anchor.x + offsetX * 0.49f - currentSprite.getWidth() / 2, LayoutMath.stack(level - RoomScreen.controlButtonCount - 1, currentSprite.getHeight(), 1.35f, anchor.y + offsetY * 0.64f) - currentSprite.getHeight() / 2);
            }
        } else if (kind == 5) {
            if (level == 1) {
                // The kind 5 equip button is parked at (-10000, -10000) every time, far outside
                // any view.
                setPosition(-10000, -10000);
            } else if (level > 1) {
                setPosition(getX(), 0);
            }
        }
        // moved off screen while the chosen items match the stored ones
        if (kind == 1 && level == 1) {
            // chosenNumbers[0] and [1] hold the levels picked in the first and second list.
            // Turning them back into list indices gives the ids that are compared with
            // profile.levels[0] and [1].
            int hairId = AssetPaths.saveManager.profile.getItem(0, RoomScreen.chosenNumbers[0] - RoomScreen.controlButtonCount - 1).id;
            if (hairId == AssetPaths.saveManager.profile.levels[0] && AssetPaths.saveManager.profile.getItem(1, RoomScreen.chosenNumbers[1] - RoomScreen.controlButtonCount - 1 - AssetPaths.saveManager.profile.counts[0]).id == AssetPaths.saveManager.profile.levels[1]) {
                // The button is moved away only while both chosen ids equal the stored ones. draw
                // applies the reverse test to decide whether to paint it.
                setPosition(-1000, -1000);
            }
        } else if (kind == 2 && level == 1) {
            // A chosenNumbers entry of -1 is replaced by id 0 instead of being looked up, so the
            // button is then hidden only if the stored value is also 0.
            int clothId = RoomScreen.chosenNumbers[0] != -1 ? AssetPaths.saveManager.profile.getItem(2, RoomScreen.chosenNumbers[0] - RoomScreen.controlButtonCount - 1).id : 0,
                    shoeId = RoomScreen.chosenNumbers[1] != -1 ? AssetPaths.saveManager.profile.getItem(3, RoomScreen.chosenNumbers[1] - RoomScreen.controlButtonCount - 1 - AssetPaths.saveManager.profile.counts[2]).id : 0;
            if (clothId == AssetPaths.saveManager.profile.levels[2] && shoeId == AssetPaths.saveManager.profile.levels[3]) {
                setPosition(-1000, -1000);
            }
        }
    }

    public void setLabel(String _label) {
        label = _label;
    }

    public void setSelected(boolean _selected) {
        selected = _selected;
    }

    public void setMarked(boolean _marked) {
        marked = _marked;
    }

    public void setLabelBoxSprite(final Sprite _labelBoxSprite) {
        labelBoxSprite = _labelBoxSprite;
    }

    public void setFont(BitmapFont _font) {
        font = _font;
    }

    /**
     * Has an effect only on tab nodes that have an open icon. The chosen sprite is resized to 0.9
     * × scale of its texture on every call, replacing whatever size fitSprite gave it; the actor's
     * own size is left unchanged.
     */
    public void selectAlternate(boolean _selected) {
        if (hasAlternate) {
            if (_selected) {
                currentSprite = altSprite;
            } else {
                currentSprite = normalSprite;
            }
            currentSprite.setSize(currentSprite.getTexture().getWidth() * 0.9f * scale, currentSprite.getTexture().getHeight() * 0.9f * scale);
        }
    }

    public void setCount(int _count) {
        count = _count;
    }

    public void setDescription(String _description) {
        description = _description;
    }

    public void setType(String _type) { type = _type; }

    @Override
    public void act(float delta) {
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color color = getColor();
        // Tints the batch with the actor colour times parentAlpha; the batch is still tinted that
        // way after this method returns.
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        if (RoomScreen.inStorage) {
            Sprite sprite;
            if (kind == 0) {
                // For tabs, the overlay is the new badge, shown above a tab when one of its notice
                // flags is set.
                sprite = newBadgeSprite;
                if (level == 1) {
                    LayoutMath.drawOffset(currentSprite.getHeight(), 0.7f, anchor.y + offsetY, batch, currentSprite, anchor.x + offsetX - currentSprite.getWidth() * 0.7f, currentSprite.getWidth(), currentSprite.getHeight());
                } else if (level > 1 && level < 8) {
                    // Tab x comes from the anchor and offsets rather than getX(), so a tab draws
                    // in its layout column even if the actor has been moved.
                    float columnX = offsetX * 0.335f + anchor.x - currentSprite.getWidth() / 2 + offsetX * 0.095f * (level + 1);
                    LayoutMath.drawCentered(currentSprite.getHeight(), 2, 0.855f * offsetY + anchor.y, batch, currentSprite, columnX, currentSprite.getWidth(), currentSprite.getHeight());
                    // Tab 2 shows the badge if notice 0 or 1 is set, tab 3 if notice 2 or 3, tab 4
                    // if notice 4, and tab 5 if notice 6. Tabs 6 and 7 never show it.
                    if (level == 2 && (RoomScreen.storageTabNotices[0] || RoomScreen.storageTabNotices[1])) {
                        LayoutMath.drawOffset(0.5f, sprite.getHeight(), anchor.y + offsetY - currentSprite.getHeight() * 0.75f, batch, sprite, currentSprite.getWidth() * 0.5f + columnX - sprite.getWidth() * 0.5f, sprite.getWidth(), sprite.getHeight());
                    } else if (level == 3 && (RoomScreen.storageTabNotices[2] || RoomScreen.storageTabNotices[3])) {
                        LayoutMath.drawOffset(0.5f, sprite.getHeight(), anchor.y + offsetY - currentSprite.getHeight() * 0.75f, batch, sprite, currentSprite.getWidth() * 0.5f + columnX - sprite.getWidth() * 0.5f, sprite.getWidth(), sprite.getHeight());
                    } else if (level == 4) {
                        if (RoomScreen.storageTabNotices[level]) {
                            LayoutMath.drawOffset(sprite.getHeight(), 0.5f, anchor.y + offsetY - currentSprite.getHeight() * 0.75f, batch, sprite, currentSprite.getWidth() * 0.5f + columnX - sprite.getWidth() * 0.5f, sprite.getWidth(), sprite.getHeight());
                        }
                    } else if (level == 5) {
                        if (RoomScreen.storageTabNotices[level + 1]) {
                            LayoutMath.drawOffset(sprite.getHeight(), 0.5f, anchor.y + offsetY - currentSprite.getHeight() * 0.75f, batch, sprite, currentSprite.getWidth() * 0.5f + columnX - sprite.getWidth() * 0.5f, sprite.getWidth(), sprite.getHeight());
                        }
                    }
                }
            } else {
                // For every other kind, the overlay is the selection cursor.
                sprite = cursorSprite;
                if (kind == 1 && RoomScreen.loadStep == 3) {
                    if (level == 1) {
                        int hairId = AssetPaths.saveManager.profile.getItem(0, RoomScreen.chosenNumbers[0] - RoomScreen.controlButtonCount - 1).id;
                        if (hairId != AssetPaths.saveManager.profile.levels[0] || AssetPaths.saveManager.profile.getItem(1, RoomScreen.chosenNumbers[1] - RoomScreen.controlButtonCount - 1 - AssetPaths.saveManager.profile.counts[0]).id != AssetPaths.saveManager.profile.levels[1]) {
                            // The equip button is painted only when the chosen hair or eye differs
                            // from its stored id. This is the exact reverse of the reposition test
                            // that parks the button off screen.
                            LayoutMath.drawCentered(currentSprite.getHeight(), 2, anchor.y + offsetY * 0.18f, batch, currentSprite, anchor.x + offsetX * 0.205f - currentSprite.getWidth() / 2, currentSprite.getWidth(), currentSprite.getHeight());
                        }
                    } else if (level == 2) {
                        LayoutMath.drawCentered(currentSprite.getHeight(), 2, anchor.y + offsetY * 0.73f, batch, currentSprite, anchor.x + offsetX * 0.095f - currentSprite.getWidth() / 2, currentSprite.getWidth(), currentSprite.getHeight());
                    } else {
                        // List items draw at the actor position, so they follow whatever x the
                        // list code sets. A selected item gets the cursor near its lower right.
                        // Only an item that is marked and not selected gets the new badge, placed
                        // above its top at 1.2 × its height.
                        batch.draw(currentSprite, getX(), getY(), currentSprite.getWidth(), currentSprite.getHeight());
                        if (selected) {
                            LayoutMath.drawOffset(sprite.getHeight(), 0.5f, getY() + currentSprite.getHeight() * 0.12f, batch, sprite, getX() + currentSprite.getWidth() * 0.87f - sprite.getWidth() * 0.5f, sprite.getWidth(), sprite.getHeight());
                        } else if (marked) {
                            LayoutMath.drawOffset(newBadgeSprite.getHeight(), 0.5f, getY() + currentSprite.getHeight() * 1.2f, batch, newBadgeSprite, getX() + currentSprite.getWidth() * 0.5f - newBadgeSprite.getWidth() * 0.5f, newBadgeSprite.getWidth(), newBadgeSprite.getHeight());
                        }
                    }
                } else if (kind == 2 && RoomScreen.loadStep == 3) {
                    if (level == 1) {
                        int clothId = RoomScreen.chosenNumbers[0] != -1 ? AssetPaths.saveManager.profile.getItem(2, RoomScreen.chosenNumbers[0] - RoomScreen.controlButtonCount - 1).id : 0,
                                shoeId = RoomScreen.chosenNumbers[1] != -1 ? AssetPaths.saveManager.profile.getItem(3, RoomScreen.chosenNumbers[1] - RoomScreen.controlButtonCount - 1 - AssetPaths.saveManager.profile.counts[2]).id : 0;
                        // The same reverse test as in reposition, using cloth and shoe ids, where
                        // an unchosen list counts as id 0.
                        if (clothId != AssetPaths.saveManager.profile.levels[2] || shoeId != AssetPaths.saveManager.profile.levels[3]) {
                            LayoutMath.drawCentered(currentSprite.getHeight(), 2, anchor.y + offsetY * 0.18f, batch, currentSprite, anchor.x + offsetX * 0.205f - currentSprite.getWidth() / 2, currentSprite.getWidth(), currentSprite.getHeight());
                        }
                    } else if (level == 2) {
                        LayoutMath.drawCentered(currentSprite.getHeight(), 2, anchor.y + offsetY * 0.73f, batch, currentSprite, anchor.x + offsetX * 0.095f - currentSprite.getWidth() / 2, currentSprite.getWidth(), currentSprite.getHeight());
                    } else {
                        batch.draw(currentSprite, getX(), getY(), currentSprite.getWidth(), currentSprite.getHeight());
                        if (selected) {
                            LayoutMath.drawOffset(sprite.getHeight(), 0.5f, getY() + currentSprite.getHeight() * 0.12f, batch, sprite, getX() + currentSprite.getWidth() * 0.87f - sprite.getWidth() * 0.5f, sprite.getWidth(), sprite.getHeight());
                        } else if (marked) {
                            LayoutMath.drawOffset(newBadgeSprite.getHeight(), 0.5f, getY() + currentSprite.getHeight() * 1.2f, batch, newBadgeSprite, getX() + currentSprite.getWidth() * 0.5f - newBadgeSprite.getWidth() * 0.5f, newBadgeSprite.getWidth(), newBadgeSprite.getHeight());
                        }
                    }
                } else if (kind == 3 && RoomScreen.loadStep == 3) {
                    batch.draw(currentSprite, getX(), getY(), currentSprite.getWidth(), currentSprite.getHeight());
                    if (selected) {
                        // The power-up cursor is drawn at the item's x, lifted by a fifth of the
                        // cursor's own height.
                        batch.draw(sprite, getX(), getY() + sprite.getHeight() * 0.2f, sprite.getWidth(), sprite.getHeight());
                    }
                } else if (kind == 4 && RoomScreen.loadStep == 3) {
                    if (level == 1) {
                        // The kind 4 button is drawn at a point computed from the anchor; its
                        // items are drawn at the actor position that reposition stacked.
                        LayoutMath.drawCentered(currentSprite.getHeight(), 2, anchor.y + offsetY * 0.138f, batch, currentSprite, anchor.x + offsetX * 0.29f - currentSprite.getWidth() / 2, currentSprite.getWidth(), currentSprite.getHeight());
                    } else {
                        batch.draw(currentSprite, getX(), getY(), currentSprite.getWidth(), currentSprite.getHeight());
                    }
                } else if (kind == 5 && RoomScreen.loadStep == 3) {
                    if (level != 1) {
                        // Each stage item is drawn as its image plus a frame, both at the actor
                        // position.
                        batch.draw(currentSprite, getX(), getY(), currentSprite.getWidth(), currentSprite.getHeight());
                        batch.draw(borderSprite, getX(), getY(), borderSprite.getWidth(), borderSprite.getHeight());
                        // The overlay, label, badge and dot are skipped for the last stage item,
                        // index counts[6] - 1. For the others, labelBoxSprite and font must already
                        // be set, or this throws NullPointerException.
                        if (level - RoomScreen.controlButtonCount - 1 != AssetPaths.saveManager.profile.counts[6] - 1) {
                            batch.draw(labelBoxSprite, LayoutMath.alignX(labelBoxSprite, 0.5f, getX() + 0.5f * currentSprite.getWidth()), LayoutMath.alignY(labelBoxSprite, 0.5f, getY() + 0.14f * currentSprite.getHeight()), labelBoxSprite.getWidth(), labelBoxSprite.getHeight());
                            // The label is drawn twice: first in white, then in black shifted left
                            // and up by designHeight / 768 units, which is 1 unit when
                            // designHeight is 768. The font is left set to black afterwards.
                            font.setColor(Color.WHITE);
                            layout.setText(font, label);
                            font.draw(batch, layout, getX() + 0.5f * currentSprite.getWidth() - 0.5f * layout.width, getY() + 0.16f * currentSprite.getHeight());
                            font.setColor(Color.BLACK);
                            layout.setText(font, label);
                            font.draw(batch, label, getX() + 0.5f * currentSprite.getWidth() - 0.5f * layout.width - GameApp.designHeight / 768.0f, getY() + 0.16f * currentSprite.getHeight() + GameApp.designHeight / 768.0f);
                            // The new badge appears only on a stage that is marked and not
                            // selected.
                            if (!selected && marked) {
                                LayoutMath.drawOffset(newBadgeSprite.getHeight(), 0.5f, getY() + currentSprite.getHeight() * 0.23f, batch, newBadgeSprite, getX() + currentSprite.getWidth() * 0.5f - newBadgeSprite.getWidth() * 0.5f, newBadgeSprite.getWidth(), newBadgeSprite.getHeight());
                            }
                            // Stages the profile reports as not available get the lock dot, placed
                            // at 20% of the width and 14% of the height.
                            if (!AssetPaths.saveManager.profile.isAvailable(6, level - RoomScreen.controlButtonCount - 1)) {
                                LayoutMath.drawOffset(lockedSprite.getHeight(), 0.5f, getY() + currentSprite.getHeight() * 0.14f, batch, lockedSprite, getX() + currentSprite.getWidth() * 0.2f - lockedSprite.getWidth() * 0.5f, lockedSprite.getWidth(), lockedSprite.getHeight());
                            }
                        }
                        // A stage is current when its one-based position, level -
                        // controlButtonCount, equals profile.levels[6]; with controlButtonCount 2
                        // and levels[6] = 3, that is level 5. The current stage gets the cursor
                        // near its top left and the selected frame, even when it is the last
                        // stage.
                        if (level - RoomScreen.controlButtonCount == AssetPaths.saveManager.profile.levels[6]) {
                            LayoutMath.drawOffset(0.5f, sprite.getHeight(), getY() + currentSprite.getHeight() * 0.91f, batch, sprite, getX() + currentSprite.getWidth() * 0.12f - sprite.getWidth() * 0.5f, sprite.getWidth(), sprite.getHeight());
                            batch.draw(selectedBorderSprite, getX(), getY(), selectedBorderSprite.getWidth(), selectedBorderSprite.getHeight());
                        }
                    }
                }
            }
        }
    }
}
