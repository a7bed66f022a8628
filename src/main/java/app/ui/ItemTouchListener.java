/*
 * Turns presses, drags and releases on three kinds of sprite actors into feedback and requests for
 * a room screen, choosing the behaviour by mode, then slot, then index. touchDown shrinks a
 * pressed button to its texture size times scale, moves the shared position vector by 5% of the
 * actor's size and raises buttonSoundPending, or instead marks a list entry listTouched.
 * touchDragged then scrolls RoomScreen.scrollOffsets, measured from the static dragAnchorX.
 * touchUp resizes the sprite, moves position back and reports the result through static RoomScreen
 * fields and the AssetPaths profile; claiming an achievement ends in refreshProgress.
 */
package app.ui;

import app.asset.AssetPaths;
import app.flags.RoomScreen;
import com.badlogic.gdx.Gdx;

/**
 * Scene2d input listener shared by several sprite actors; {@code mode} selects
 * the actor type ({@link LevelMarker}, {@link BoardCellActor} or {@link LevelNode}).
 */
public final class ItemTouchListener extends com.badlogic.gdx.scenes.scene2d.InputListener {
	/**
	 * Selects the actor type: 0 is a LevelMarker, 1 is a BoardCellActor, and any other value is a
	 * LevelNode in touchDown and touchUp. Only mode 2 is handled by touchDragged; other values
	 * fall through to its empty default.
	 */
	public final int mode;
	/**
	 * Every handler casts this to LevelMarker in mode 0, BoardCellActor in mode 1 and LevelNode
	 * otherwise. A target of any other type makes that cast throw ClassCastException on the first
	 * event.
	 */
	public final com.badlogic.gdx.scenes.scene2d.Actor target;
	/**
	 * Section of the screen the actor sits in. Slot 0 holds the category buttons handled on
	 * release. Slots 1, 2 and 5 hold one or two buttons followed by scrollable list entries, and
	 * slots 3 and 4 hold buttons and entries that are toggled but not scrolled. In mode 0 only
	 * slot 1 is told apart, as the close path.
	 */
	public final int slot;
	/**
	 * Factor applied to the texture size on press: a 200 by 100 texture with scale 0.9 becomes 180
	 * by 90. touchUp passes it again to LayoutMath.fitSprite.
	 */
	public final float scale;
	/**
	 * Vector moved by the press and release shifts. The constructors keep the reference they are
	 * given, so these shifts change the caller's object. touchUp adds back exactly what touchDown
	 * subtracted, provided the actor's size fields do not change in between.
	 */
	public final com.badlogic.gdx.math.Vector2 position;
	/**
	 * One-based position of the actor within its slot. In slots 1, 2 and 5, list entries come
	 * after RoomScreen.controlButtonCount, and an entry's number is found by subtracting that
	 * count. In mode 0, index minus one selects the achievement entry.
	 */
	public final int index;

	/**
	 * General constructor for any mode; target must be the actor type that mode expects.
	 */
	public ItemTouchListener(com.badlogic.gdx.scenes.scene2d.Actor target, int slot, float scale, com.badlogic.gdx.math.Vector2 position, int index, int mode) {
		this.mode = mode;
		this.target = target;
		this.slot = slot;
		this.scale = scale;
		this.position = position;
		this.index = index;
	}

	/**
	 * Constructor for a LevelMarker that fixes mode to 0. Its parameters come in a different order
	 * from the general one, with scale and position before slot, so switching constructors means
	 * reordering the arguments.
	 */
	public ItemTouchListener(LevelMarker target, float scale, com.badlogic.gdx.math.Vector2 position, int slot, int index) {
		this.mode = 0;
		this.target = target;
		this.scale = scale;
		this.position = position;
		this.slot = slot;
		this.index = index;
	}

	/**
	 * Applies the press effect and always returns true, which in scene2d makes this listener
	 * receive touchDragged and touchUp for the same pointer. Modes other than 0 also set
	 * dragAnchorX to -1, so the next drag takes its first x as the anchor.
	 */
	@Override
	public final boolean touchDown (
		com.badlogic.gdx.scenes.scene2d.InputEvent event,
		float x,
		float y,
		int pointer,
		int button
	) {
		switch (mode) {
		case 0: {
			LevelMarker marker = (LevelMarker) target;
			// Press effect: the sprite takes its texture size times scale, and position drops by
			// 5% of the marker's size on each axis. For a width of 200 that is 10 units, which
			// touchUp adds back.
			marker.sprite.setSize(marker.sprite.texture.getWidth() * scale, marker.sprite.texture.getHeight() * scale);
			this.position.x -= marker.width * 0.05f;
			this.position.y -= marker.height * 0.05f;
			RoomScreen.buttonSoundPending = true;
			break;
		}

		case 1: {
			// Slot 0 buttons always get the press effect, whatever their index.
			if (slot == 0) {
				BoardCellActor cell = (BoardCellActor) target;
				cell.currentSprite.setSize(cell.currentSprite.texture.getWidth() * scale, cell.currentSprite.texture.getHeight() * scale);
				this.position.x -= cell.baseWidth * 0.05f;
				this.position.y -= cell.baseHeight * 0.05f;
				RoomScreen.buttonSoundPending = true;
			}

			else if (slot == 1) {
				// In slots 1 and 2, index 1 and 2 are the two buttons and any other index is a
				// list entry. A list entry gets no press effect and is only listTouched so touchDragged
				// may scroll its list.
				if (index == 1 || index == 2) {
					BoardCellActor cell = (BoardCellActor) target;
					cell.currentSprite.setSize(cell.currentSprite.texture.getWidth() * scale, cell.currentSprite.texture.getHeight() * scale);
					this.position.x -= cell.baseWidth * 0.05f;
					this.position.y -= cell.baseHeight * 0.05f;
					RoomScreen.buttonSoundPending = true;
				}

				else {
					((BoardCellActor) target).listTouched = true;
				}
			}

			else if (slot == 2) {
				if (index == 1 || index == 2) {
					BoardCellActor cell = (BoardCellActor) target;
					cell.currentSprite.setSize(cell.currentSprite.texture.getWidth() * scale, cell.currentSprite.texture.getHeight() * scale);
					this.position.x -= cell.baseWidth * 0.05f;
					this.position.y -= cell.baseHeight * 0.05f;
					RoomScreen.buttonSoundPending = true;
				}

				else {
					((BoardCellActor) target).listTouched = true;
				}
			}

			else if (slot == 3) {
				// In slot 3, index 1 is a plain button and 2 and 3 are arrows. Any higher index
				// gets nothing on press: no effect and no listTouched, so these entries never
				// scroll.
				if (index == 1) {
					BoardCellActor cell = (BoardCellActor) target;
					cell.currentSprite.setSize(cell.currentSprite.texture.getWidth() * scale, cell.currentSprite.texture.getHeight() * scale);
					this.position.x -= cell.baseWidth * 0.05f;
					this.position.y -= cell.baseHeight * 0.05f;
					RoomScreen.buttonSoundPending = true;
				}

				else if (index == 2 || index == 3) {
					// The arrows react only while the cell shows its baseSprite. With any other
					// sprite the press leaves size, position and the sound flag alone, and touchUp
					// checks the same condition, so the shift and its undo stay paired.
					if (((BoardCellActor) target).currentSprite == ((BoardCellActor) target).baseSprite) {
						BoardCellActor cell = (BoardCellActor) target;
						cell.currentSprite.setSize(cell.currentSprite.texture.getWidth() * scale, cell.currentSprite.texture.getHeight() * scale);
						this.position.x -= cell.baseWidth * 0.05f;
						this.position.y -= cell.baseHeight * 0.05f;
						RoomScreen.buttonSoundPending = true;
					}
				}
			}

			else if (slot == 4) {
				// In slot 4 only index 1 reacts to a press; other entries are neither shrunk nor
				// marked listTouched.
				if (index == 1) {
					BoardCellActor cell = (BoardCellActor) target;
					cell.currentSprite.setSize(cell.currentSprite.texture.getWidth() * scale, cell.currentSprite.texture.getHeight() * scale);
					this.position.x -= cell.baseWidth * 0.05f;
					this.position.y -= cell.baseHeight * 0.05f;
					RoomScreen.buttonSoundPending = true;
				}
			}

			else if (slot == 5) {
				// Slot 5 has a single button at index 1; every other index is a list entry.
				if (index == 1) {
					BoardCellActor cell = (BoardCellActor) target;
					cell.currentSprite.setSize(cell.currentSprite.texture.getWidth() * scale, cell.currentSprite.texture.getHeight() * scale);
					this.position.x -= cell.baseWidth * 0.05f;
					this.position.y -= cell.baseHeight * 0.05f;
					RoomScreen.buttonSoundPending = true;
				}

				else {
					((BoardCellActor) target).listTouched = true;
				}
			}

			// -1 means no anchor yet; touchDragged replaces it with the first x it sees.
			RoomScreen.dragAnchorX = -1f;
			break;
		}

		// LevelNode press. The shift uses node.width and node.height, the same fields touchUp adds
		// back in this mode. Slot 3 has no branch here, so a press in slot 3 gives no visual
		// effect, while its release is still handled.
		default: {
			if (slot == 0) {
				LevelNode node = (LevelNode) target;
				node.currentSprite.setSize(node.currentSprite.texture.getWidth() * scale, node.currentSprite.texture.getHeight() * scale);
				this.position.x -= node.width * 0.05f;
				this.position.y -= node.height * 0.05f;
				RoomScreen.buttonSoundPending = true;
			}

			else if (slot == 1) {
				if (index == 1 || index == 2) {
					LevelNode node = (LevelNode) target;
					node.currentSprite.setSize(node.currentSprite.texture.getWidth() * scale, node.currentSprite.texture.getHeight() * scale);
					this.position.x -= node.width * 0.05f;
					this.position.y -= node.height * 0.05f;
					RoomScreen.buttonSoundPending = true;
				}

				else {
					((LevelNode) target).listTouched = true;
				}
			}

			else if (slot == 2) {
				if (index == 1 || index == 2) {
					LevelNode node = (LevelNode) target;
					node.currentSprite.setSize(node.currentSprite.texture.getWidth() * scale, node.currentSprite.texture.getHeight() * scale);
					this.position.x -= node.width * 0.05f;
					this.position.y -= node.height * 0.05f;
					RoomScreen.buttonSoundPending = true;
				}

				else {
					((LevelNode) target).listTouched = true;
				}
			}

			else if (slot == 4) {
				if (index == 1) {
					LevelNode node = (LevelNode) target;
					node.currentSprite.setSize(node.currentSprite.texture.getWidth() * scale, node.currentSprite.texture.getHeight() * scale);
					this.position.x -= node.width * 0.05f;
					this.position.y -= node.height * 0.05f;
					RoomScreen.buttonSoundPending = true;
				}
			}

			else if (slot == 5) {
				if (index == 1) {
					LevelNode node = (LevelNode) target;
					node.currentSprite.setSize(node.currentSprite.texture.getWidth() * scale, node.currentSprite.texture.getHeight() * scale);
					this.position.x -= node.width * 0.05f;
					this.position.y -= node.height * 0.05f;
					RoomScreen.buttonSoundPending = true;
				}

				else {
					((LevelNode) target).listTouched = true;
				}
			}

			RoomScreen.dragAnchorX = -1f;
			break;
		}
		}

		return true;
	}

	/**
	 * Scrolls a list while a listTouched entry is dragged. The first event stores x in
	 * dragAnchorX, and each later event adds x minus that anchor, which is the distance from the
	 * first point rather than the step since the last event. Offsets stay between 0 and a negative
	 * bound. A rightward delta is added while the sum stays below 0 and otherwise clamps to 0. A
	 * leftward delta is added while the sum stays above the bound and otherwise clamps to it.
	 * Nothing scrolls until dragging is true.
	 */
	@Override
	public final void touchDragged (com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer) {
		// Scrolling happens only while the actor is listTouched (mode 1) or listTouched (mode 2), which
		// touchDown sets for list entries.
		switch (mode) {
		case 1: {
			BoardCellActor cell = (BoardCellActor) target;
			if (cell.listTouched) {
				// The groupIndex picks which offsets entry this list scrolls. The same value indexes
				// RoomScreen.slots in touchUp.
				int group = cell.groupIndex;
				if (slot == 1) {
					// Slot 1 holds two lists one after the other. Entries past controlButtonCount
					// plus itemCounts[0] belong to the second list, bounded using itemCounts[1].
					// Entries between controlButtonCount and that limit belong to the first list,
					// bounded using itemCounts[0]. With controlButtonCount 2 and itemCounts[0] 5,
					// index 8 scrolls as the second list, index 4 as the first, and index 2 not at
					// all.
					if (index > RoomScreen.controlButtonCount + AssetPaths.itemTable.catalog.itemCounts[0]) {
						RoomScreen.dragAnchorX = ((RoomScreen.dragAnchorX == -1f) ? x : RoomScreen.dragAnchorX);
						if (cell.dragging) {
							// With anchor 100, offset -50 and x 130, the delta is 30, and -50 plus
							// 30 gives -20, still below 0, so the offset becomes -20. From an
							// offset of -10 the same delta would give 20, so the offset clamps to
							// 0.
							if (x - RoomScreen.dragAnchorX > 0f) {
								if (RoomScreen.scrollOffsets[group] + x - RoomScreen.dragAnchorX < 0f) {
									RoomScreen.scrollOffsets[group] += (x - RoomScreen.dragAnchorX);
								} else {
									RoomScreen.scrollOffsets[group] = 0f;
								}
							} else if (x - RoomScreen.dragAnchorX < 0f) {
								// The lower bound comes from LayoutMath.spread, given the sprite
								// width, the list's item count minus 4, -1, and minus 9.7% of the
								// screen height. With anchor 100, offset -50, x 80 and a bound of
								// -300, the offset becomes -70. A sum below the bound sets the
								// offset to the bound itself.
								if (RoomScreen.scrollOffsets[group] + x - RoomScreen.dragAnchorX > app.util.LayoutMath.spread(cell.currentSprite.getWidth(), AssetPaths.itemTable.catalog.itemCounts[1] - 4, -1f, -Gdx.graphics.height * 0.097f)) {
									RoomScreen.scrollOffsets[group] += (x - RoomScreen.dragAnchorX);
								} else {
									RoomScreen.scrollOffsets[group] = app.util.LayoutMath.spread(cell.currentSprite.getWidth(), AssetPaths.itemTable.catalog.itemCounts[1] - 4, -1f, -Gdx.graphics.height * 0.097f);
								}
							}
						}
					} else if (index > RoomScreen.controlButtonCount) {
						RoomScreen.dragAnchorX = ((RoomScreen.dragAnchorX == -1f) ? x : RoomScreen.dragAnchorX);
						if (cell.dragging) {
							if (x - RoomScreen.dragAnchorX > 0f) {
								if (RoomScreen.scrollOffsets[group] + x - RoomScreen.dragAnchorX < 0f) {
									RoomScreen.scrollOffsets[group] += (x - RoomScreen.dragAnchorX);
								} else {
									RoomScreen.scrollOffsets[group] = 0f;
								}
							} else if (x - RoomScreen.dragAnchorX < 0f) {
								if (RoomScreen.scrollOffsets[group] + x - RoomScreen.dragAnchorX > app.util.LayoutMath.spread(cell.currentSprite.getWidth(), AssetPaths.itemTable.catalog.itemCounts[0] - 4, -1f, -Gdx.graphics.height * 0.097f)) {
									RoomScreen.scrollOffsets[group] += (x - RoomScreen.dragAnchorX);
								} else {
									RoomScreen.scrollOffsets[group] = app.util.LayoutMath.spread(cell.currentSprite.getWidth(), AssetPaths.itemTable.catalog.itemCounts[0] - 4, -1f, -Gdx.graphics.height * 0.097f);
								}
							}
						}
					}
				}

				else if (slot == 2) {
					// Slot 2 repeats the slot 1 layout, using itemCounts[2] for the first list and
					// itemCounts[3] for the second.
					if (index > RoomScreen.controlButtonCount + AssetPaths.itemTable.catalog.itemCounts[2]) {
						RoomScreen.dragAnchorX = ((RoomScreen.dragAnchorX == -1f) ? x : RoomScreen.dragAnchorX);
						if (cell.dragging) {
							if (x - RoomScreen.dragAnchorX > 0f) {
								if (RoomScreen.scrollOffsets[group] + x - RoomScreen.dragAnchorX < 0f) {
									RoomScreen.scrollOffsets[group] += (x - RoomScreen.dragAnchorX);
								} else {
									RoomScreen.scrollOffsets[group] = 0f;
								}
							} else if (x - RoomScreen.dragAnchorX < 0f) {
								if (RoomScreen.scrollOffsets[group] + x - RoomScreen.dragAnchorX > app.util.LayoutMath.spread(cell.currentSprite.getWidth(), AssetPaths.itemTable.catalog.itemCounts[3] - 4, -1f, -Gdx.graphics.height * 0.097f)) {
									RoomScreen.scrollOffsets[group] += (x - RoomScreen.dragAnchorX);
								} else {
									RoomScreen.scrollOffsets[group] = app.util.LayoutMath.spread(cell.currentSprite.getWidth(), AssetPaths.itemTable.catalog.itemCounts[3] - 4, -1f, -Gdx.graphics.height * 0.097f);
								}
							}
						}
					} else if (index > RoomScreen.controlButtonCount) {
						RoomScreen.dragAnchorX = ((RoomScreen.dragAnchorX == -1f) ? x : RoomScreen.dragAnchorX);
						if (cell.dragging) {
							if (x - RoomScreen.dragAnchorX > 0f) {
								if (RoomScreen.scrollOffsets[group] + x - RoomScreen.dragAnchorX < 0f) {
									RoomScreen.scrollOffsets[group] += (x - RoomScreen.dragAnchorX);
								} else {
									RoomScreen.scrollOffsets[group] = 0f;
								}
							} else if (x - RoomScreen.dragAnchorX < 0f) {
								if (RoomScreen.scrollOffsets[group] + x - RoomScreen.dragAnchorX > app.util.LayoutMath.spread(cell.currentSprite.getWidth(), AssetPaths.itemTable.catalog.itemCounts[2] - 4, -1f, -Gdx.graphics.height * 0.097f)) {
									RoomScreen.scrollOffsets[group] += (x - RoomScreen.dragAnchorX);
								} else {
									RoomScreen.scrollOffsets[group] = app.util.LayoutMath.spread(cell.currentSprite.getWidth(), AssetPaths.itemTable.catalog.itemCounts[2] - 4, -1f, -Gdx.graphics.height * 0.097f);
								}
							}
						}
					}
				}

				else if (slot == 5) {
					// Slot 5 scrolls whenever the cell is listTouched, with no index range check.
					RoomScreen.dragAnchorX = ((RoomScreen.dragAnchorX == -1f) ? x : RoomScreen.dragAnchorX);
					if (cell.dragging) {
						if (x - RoomScreen.dragAnchorX > 0f) {
							if (RoomScreen.scrollOffsets[group] + x - RoomScreen.dragAnchorX < 0f) {
								RoomScreen.scrollOffsets[group] += (x - RoomScreen.dragAnchorX);
							} else {
								RoomScreen.scrollOffsets[group] = 0f;
							}
						} else if (x - RoomScreen.dragAnchorX < 0f) {
							// The slot 5 bound uses itemCounts[6] minus 3 and 15.8% of the screen
							// height, instead of minus 4 and 9.7%.
							if (RoomScreen.scrollOffsets[group] + x - RoomScreen.dragAnchorX > app.util.LayoutMath.spread(cell.currentSprite.getWidth(), AssetPaths.itemTable.catalog.itemCounts[6] - 3, -1f, -Gdx.graphics.height * 0.158f)) {
								RoomScreen.scrollOffsets[group] += (x - RoomScreen.dragAnchorX);
							} else {
								RoomScreen.scrollOffsets[group] = app.util.LayoutMath.spread(cell.currentSprite.getWidth(), AssetPaths.itemTable.catalog.itemCounts[6] - 3, -1f, -Gdx.graphics.height * 0.158f);
							}
						}
					}
				}

				// A move of more than two units turns the touch into a drag
				if (x > RoomScreen.dragAnchorX + 2f || x < RoomScreen.dragAnchorX - 2f) {
					// This is set after the scroll step, so the event that first crosses the
					// two-unit threshold does not scroll; the next one does. A true dragging flag
					// also stops touchUp from selecting the entry in slots 1, 2 and 5.
					cell.dragging = true;
				}
			}
			break;
		}

		// LevelNode lists scroll the same way, but they read item counts from the profile's counts
		// rather than the item catalog. They scroll only when the list has more than 3 entries, or
		// more than 2 in slot 5. The dragging check sits inside each branch, so a touch on a list
		// too short to scroll never becomes a drag.
		case 2: {
			LevelNode node = (LevelNode) target;
			if (node.listTouched) {
				int group = node.groupIndex;
				if (slot == 1) {
					// With controlButtonCount 2 and counts[0] 4, index 7 belongs to the second
					// list and scrolls only if counts[1] exceeds 3. Index 5 falls to the next
					// branch and needs counts[0] above 3.
					if (index > RoomScreen.controlButtonCount + AssetPaths.saveManager.profile.counts[0] && AssetPaths.saveManager.profile.counts[1] > 3) {
						RoomScreen.dragAnchorX = ((RoomScreen.dragAnchorX == -1f) ? x : RoomScreen.dragAnchorX);
						if (node.dragging) {
							if (x - RoomScreen.dragAnchorX > 0f) {
								if (RoomScreen.scrollOffsets[group] + x - RoomScreen.dragAnchorX < 0f) {
									RoomScreen.scrollOffsets[group] += (x - RoomScreen.dragAnchorX);
								} else {
									RoomScreen.scrollOffsets[group] = 0f;
								}
							} else if (x - RoomScreen.dragAnchorX < 0f) {
								if (RoomScreen.scrollOffsets[group] + x - RoomScreen.dragAnchorX > app.util.LayoutMath.spread((AssetPaths.saveManager.profile.counts[1] - 4), node.currentSprite.width, -1f, -Gdx.graphics.height * 0.097f)) {
									RoomScreen.scrollOffsets[group] += (x - RoomScreen.dragAnchorX);
								} else {
									RoomScreen.scrollOffsets[group] = app.util.LayoutMath.spread(node.currentSprite.width, (AssetPaths.saveManager.profile.counts[1] - 4), -1f, -Gdx.graphics.height * 0.097f);
								}
							}
						}
						if (x > RoomScreen.dragAnchorX + 2f || x < RoomScreen.dragAnchorX - 2f) {
							node.dragging = true;
						}
					} else if (index > RoomScreen.controlButtonCount && AssetPaths.saveManager.profile.counts[0] > 3) {
						RoomScreen.dragAnchorX = ((RoomScreen.dragAnchorX == -1f) ? x : RoomScreen.dragAnchorX);
						if (node.dragging) {
							if (x - RoomScreen.dragAnchorX > 0f) {
								if (RoomScreen.scrollOffsets[group] + x - RoomScreen.dragAnchorX < 0f) {
									RoomScreen.scrollOffsets[group] += (x - RoomScreen.dragAnchorX);
								} else {
									RoomScreen.scrollOffsets[group] = 0f;
								}
							} else if (x - RoomScreen.dragAnchorX < 0f) {
								if (RoomScreen.scrollOffsets[group] + x - RoomScreen.dragAnchorX > app.util.LayoutMath.spread((AssetPaths.saveManager.profile.counts[0] - 4), node.currentSprite.width, -1f, -Gdx.graphics.height * 0.097f)) {
									RoomScreen.scrollOffsets[group] += (x - RoomScreen.dragAnchorX);
								} else {
									RoomScreen.scrollOffsets[group] = app.util.LayoutMath.spread(node.currentSprite.width, (AssetPaths.saveManager.profile.counts[0] - 4), -1f, -Gdx.graphics.height * 0.097f);
								}
							}
						}
						if (x > RoomScreen.dragAnchorX + 2f || x < RoomScreen.dragAnchorX - 2f) {
							node.dragging = true;
						}
					}
				}

				else if (slot == 2) {
					if (index > RoomScreen.controlButtonCount + AssetPaths.saveManager.profile.counts[2] && AssetPaths.saveManager.profile.counts[3] > 3) {
						RoomScreen.dragAnchorX = ((RoomScreen.dragAnchorX == -1f) ? x : RoomScreen.dragAnchorX);
						if (node.dragging) {
							if (x - RoomScreen.dragAnchorX > 0f) {
								if (RoomScreen.scrollOffsets[group] + x - RoomScreen.dragAnchorX < 0f) {
									RoomScreen.scrollOffsets[group] += (x - RoomScreen.dragAnchorX);
								} else {
									RoomScreen.scrollOffsets[group] = 0f;
								}
							} else if (x - RoomScreen.dragAnchorX < 0f) {
								if (RoomScreen.scrollOffsets[group] + x - RoomScreen.dragAnchorX > app.util.LayoutMath.spread((AssetPaths.saveManager.profile.counts[3] - 4), node.currentSprite.width, -1f, -Gdx.graphics.height * 0.097f)) {
									RoomScreen.scrollOffsets[group] += (x - RoomScreen.dragAnchorX);
								} else {
									RoomScreen.scrollOffsets[group] = app.util.LayoutMath.spread(node.currentSprite.width, (AssetPaths.saveManager.profile.counts[3] - 4), -1f, -Gdx.graphics.height * 0.097f);
								}
							}
						}
						if (x > RoomScreen.dragAnchorX + 2f || x < RoomScreen.dragAnchorX - 2f) {
							node.dragging = true;
						}
					} else if (index > RoomScreen.controlButtonCount && AssetPaths.saveManager.profile.counts[2] > 3) {
						RoomScreen.dragAnchorX = ((RoomScreen.dragAnchorX == -1f) ? x : RoomScreen.dragAnchorX);
						if (node.dragging) {
							if (x - RoomScreen.dragAnchorX > 0f) {
								if (RoomScreen.scrollOffsets[group] + x - RoomScreen.dragAnchorX < 0f) {
									RoomScreen.scrollOffsets[group] += (x - RoomScreen.dragAnchorX);
								} else {
									RoomScreen.scrollOffsets[group] = 0f;
								}
							} else if (x - RoomScreen.dragAnchorX < 0f) {
								if (RoomScreen.scrollOffsets[group] + x - RoomScreen.dragAnchorX > app.util.LayoutMath.spread((AssetPaths.saveManager.profile.counts[2] - 4), node.currentSprite.width, -1f, -Gdx.graphics.height * 0.097f)) {
									RoomScreen.scrollOffsets[group] += (x - RoomScreen.dragAnchorX);
								} else {
									RoomScreen.scrollOffsets[group] = app.util.LayoutMath.spread(node.currentSprite.width, (AssetPaths.saveManager.profile.counts[2] - 4), -1f, -Gdx.graphics.height * 0.097f);
								}
							}
						}
						if (x > RoomScreen.dragAnchorX + 2f || x < RoomScreen.dragAnchorX - 2f) {
							node.dragging = true;
						}
					}
				}

				else if (slot == 5) {
					// Slot 5 has one list, which scrolls once the profile holds more than 2
					// entries in counts[6].
					if (AssetPaths.saveManager.profile.counts[6] > 2) {
						RoomScreen.dragAnchorX = ((RoomScreen.dragAnchorX == -1f) ? x : RoomScreen.dragAnchorX);
						if (node.dragging) {
							if (x - RoomScreen.dragAnchorX > 0f) {
								if (RoomScreen.scrollOffsets[group] + x - RoomScreen.dragAnchorX < 0f) {
									RoomScreen.scrollOffsets[group] += (x - RoomScreen.dragAnchorX);
								} else {
									RoomScreen.scrollOffsets[group] = 0f;
								}
							} else if (x - RoomScreen.dragAnchorX < 0f) {
								if (RoomScreen.scrollOffsets[group] + x - RoomScreen.dragAnchorX > app.util.LayoutMath.spread((AssetPaths.saveManager.profile.counts[6] - 3), node.currentSprite.width, -1f, -Gdx.graphics.height * 0.158f)) {
									RoomScreen.scrollOffsets[group] += (x - RoomScreen.dragAnchorX);
								} else {
									RoomScreen.scrollOffsets[group] = app.util.LayoutMath.spread(node.currentSprite.width, (AssetPaths.saveManager.profile.counts[6] - 3), -1f, -Gdx.graphics.height * 0.158f);
								}
							}
						}
						if (x > RoomScreen.dragAnchorX + 2f || x < RoomScreen.dragAnchorX - 2f) {
							node.dragging = true;
						}
					}
				}
			}
			break;
		}

		// Mode 0 markers have no list, so dragging them does nothing.
		default: {
			break;
		}
		}
	}

	/**
	 * Ends a touch: undoes the press shift, carries out what the actor does, and in modes other
	 * than 0 clears the drag state.
	 */
	@Override
	public final void touchUp (
		com.badlogic.gdx.scenes.scene2d.InputEvent event,
		float x,
		float y,
		int pointer,
		int button
	) {
		switch (mode) {
		case 0: {
			LevelMarker marker = (LevelMarker) target;
			// fitSprite is given the texture height, 0.9, scale, the sprite, and the texture width
			// times 0.9 times scale; the position shift is then reversed.
			app.util.LayoutMath.fitSprite(marker.sprite.texture.getHeight(), 0.9f, scale, marker.sprite, marker.sprite.texture.getWidth() * 0.9f * scale);
			this.position.x += marker.width * 0.05f;
			this.position.y += marker.height * 0.05f;
			// Any slot other than 1 claims achievement index minus 1: it flags the achievement
			// ready, grants its reward and refreshes progress. Index 3 claims entry 2.
			if (slot != 1) {
				RoomScreen.claimSoundPending = true;
				AssetPaths.saveManager.profile.ready.set((index - 1), true);
				// rewardType 1 adds rewardValue to both coins and level, so a value of 50 raises
				// each by 50. rewardType 2 unlocks by position: entry rewardValue minus 1 of label
				// list 6, plus entries firstIndex minus 1 and secondIndex minus 1 of label lists 2
				// and 3, whose unlocked entries are set false. Any other type grants nothing
				// beyond the ready flag.
				if (AssetPaths.achievementTable.entries.get((index - 1)).rewardType == 1) {
					AssetPaths.saveManager.profile.coins += AssetPaths.achievementTable.entries.get((index - 1)).rewardValue;
					AssetPaths.saveManager.profile.level += AssetPaths.achievementTable.entries.get((index - 1)).rewardValue;
				} else if (AssetPaths.achievementTable.entries.get((index - 1)).rewardType == 2) {
					AssetPaths.saveManager.profile.labels.get(6).set((AssetPaths.achievementTable.entries.get((index - 1)).rewardValue - 1), true);
					AssetPaths.saveManager.profile.labels.get(2).set((AssetPaths.achievementTable.entries.get((index - 1)).firstIndex - 1), true);
					AssetPaths.saveManager.profile.unlocked.get(2).set((AssetPaths.achievementTable.entries.get((index - 1)).firstIndex - 1), false);
					AssetPaths.saveManager.profile.labels.get(3).set((AssetPaths.achievementTable.entries.get((index - 1)).secondIndex - 1), true);
					AssetPaths.saveManager.profile.unlocked.get(3).set((AssetPaths.achievementTable.entries.get((index - 1)).secondIndex - 1), false);
				}
				// Runs after the reward, so a level just added is reflected at once in
				// achievements 9 to 11 unless they are already flagged.
				refreshProgress();
			}
			else {
				// The close path in slot 1 grants no reward and leaves the profile untouched.
				RoomScreen.closeAchievementFlag = true;
			}
			break;
		}

		case 1: {
			BoardCellActor cell = (BoardCellActor) target;
			// Read before any sprite swap. These are the same baseWidth and baseHeight that
			// touchDown subtracted, so the shift cancels.
			float h = cell.baseHeight;
			float w = cell.baseWidth;
			if (slot == 0) {
				// A slot 0 button with an alternate switches to altSprite before resizing, so the
				// resize uses the alternate texture.
				if (cell.hasAlternate) {
					cell.currentSprite = cell.altSprite;
				}
				app.util.LayoutMath.fitSprite(cell.currentSprite.texture.getHeight(), 0.9f, scale, cell.currentSprite, cell.currentSprite.texture.getWidth() * 0.9f * scale);
				this.position.x += w * 0.05f;
				this.position.y += h * 0.05f;
				// Before a category is left, its items are marked seen. Category 1 covers profile
				// lists 0 and 1, category 2 covers lists 2 and 3, and any other category c covers
				// list c plus 1, so category 4 marks list 5.
				if (RoomScreen.category == 1) {
					AssetPaths.saveManager.profile.markAllSeen(0);
					AssetPaths.saveManager.profile.markAllSeen(1);
				}
				else if (RoomScreen.category == 2) {
					AssetPaths.saveManager.profile.markAllSeen(2);
					AssetPaths.saveManager.profile.markAllSeen(3);
				}
				else {
					AssetPaths.saveManager.profile.markAllSeen(RoomScreen.category + 1);
				}
				// Index 1 closes the shop. Indexes 2 to 7 start loading a new category from step
				// 0. Below 6 the category is index minus 1, otherwise index itself: index 3 gives
				// 2, index 5 gives 4 and index 6 gives 6, so category 5 is never chosen here.
				if (index == 1) {
					RoomScreen.closeShopFlag = true;
				} else if (index > 1 && index < 8) {
					RoomScreen.isLoadingData = true;
					RoomScreen.loadStep = 0;
					if (index < 6) {
						RoomScreen.category = index - 1;
					} else {
						RoomScreen.category = index;
					}
				}
			} else {
				// groupIndex picks the chosenNumbers entry this list uses, and during drags its
				// scrollOffsets entry.
				int group = cell.groupIndex;
				if (slot == 1) {
					if (index == 1 || index == 2) {
						app.util.LayoutMath.fitSprite(cell.currentSprite.texture.getHeight(), 0.9f, scale, cell.currentSprite, cell.currentSprite.texture.getWidth() * 0.9f * scale);
						this.position.x += w * 0.05f;
						this.position.y += h * 0.05f;
						if (index == 1) {
							// Indexes 1 and 2 only raise request flags; nothing else changes here.
							RoomScreen.buyRequested = true;
						} else if (index == 2) {
							RoomScreen.resetRequested = true;
						}
					} else {
						// Ignored after a scroll, so lifting a finger at the end of a drag does
						// not pick the entry. In slot 1 a repeated tap keeps the selection,
						// because no branch here clears it.
						if (!cell.dragging) {
							RoomScreen.confirming = true;
							RoomScreen.confirmStep = 0;
							RoomScreen.selectedGroup = group;
							if (RoomScreen.chosenNumbers[group] != index) {
								RoomScreen.chosenNumbers[group] = index;
								cell.selected = true;
							}
						}
					}
				}

				else if (slot == 2) {
					// Stays empty when no achievement matches, which leaves the message with empty
					// quotes.
					String label = "";
					if (index == 1 || index == 2) {
						app.util.LayoutMath.fitSprite(cell.currentSprite.texture.getHeight(), 0.9f, scale, cell.currentSprite, cell.currentSprite.texture.getWidth() * 0.9f * scale);
						this.position.x += w * 0.05f;
						this.position.y += h * 0.05f;
						if (index == 1) {
							RoomScreen.buyRequested = true;
						} else if (index == 2) {
							RoomScreen.resetRequested = true;
						}
					} else {
						if (!cell.dragging) {
							// A locked item opens the confirm step with a message naming the
							// achievement that unlocks it. The search covers the first 21
							// achievements and takes rewardType 2 only. It compares the entry's
							// position within its list with firstIndex for group 0, or with
							// secondIndex for group 1.
							if (!cell.purchasable) {
								RoomScreen.confirming = true;
								RoomScreen.confirmStep = 0;
								RoomScreen.selectedGroup = group;
								for (int i = 0; i < 21; ++i) {
									if (AssetPaths.achievementTable.entries.get(i).rewardType == 2) {
										if (group == 0) {
											// List entries start after categoryCount. The second
											// list (group == 1) is further offset by thresholds[2].
											// For categoryCount 3, index 5 in list 0 matches
											// firstIndex 2.
											if (AssetPaths.achievementTable.entries.get(i).firstIndex == index - RoomScreen.controlButtonCount) {
												label = AssetPaths.achievementTable.entries.get(i).title;
												break;
											}
										}
										else if (group == 1) {
											// A position in the second list skips both the buttons
											// and the first list. With controlButtonCount 2 and
											// itemCounts[2] 6, index 10 matches secondIndex 2.
											if (AssetPaths.achievementTable.entries.get(i).secondIndex == index - RoomScreen.controlButtonCount - AssetPaths.itemTable.catalog.itemCounts[2]) {
												label = AssetPaths.achievementTable.entries.get(i).title;
												break;
											}
										}
									}
								}
								RoomScreen.pendingMessage = app.util.LayoutMath.concat("Item Locked. Complete Achievement \"", label, "\" to Unlock");
							} else if (RoomScreen.chosenNumbers[group] != index) {
								RoomScreen.confirming = true;
								RoomScreen.confirmStep = 0;
								RoomScreen.selectedGroup = group;
								RoomScreen.chosenNumbers[group] = index;
								cell.selected = true;
							} else {
								RoomScreen.confirming = true;
								RoomScreen.confirmStep = 0;
								RoomScreen.selectedGroup = group;
								RoomScreen.chosenNumbers[group] = -1;
								cell.selected = false;
							}
						}
					}
				}

				else if (slot == 3) {
					// In slot 3, index 1 requests a purchase, indexes 2 and 3 set quantityDelta,
					// and any other index toggles a choice.
					if (index == 1) {
						app.util.LayoutMath.fitSprite(cell.currentSprite.texture.getHeight(), 0.9f, scale, cell.currentSprite, cell.currentSprite.texture.getWidth() * 0.9f * scale);
						this.position.x += w * 0.05f;
						this.position.y += h * 0.05f;
						RoomScreen.buyRequested = true;
					} else if (index == 2) {
						// This matches the base-sprite check in touchDown. The arrow sets a
						// direction, resizes the sprite and shifts position back.
						if (cell.currentSprite == cell.baseSprite) {
							// -1 and +1 are the only values this listener stores in quantityDelta.
							RoomScreen.quantityDelta = -1;
							app.util.LayoutMath.fitSprite(cell.currentSprite.texture.getHeight(), 0.9f, scale, cell.currentSprite, cell.currentSprite.texture.getWidth() * 0.9f * scale);
							this.position.x += w * 0.05f;
							this.position.y += h * 0.05f;
						}
					} else if (index == 3) {
						if (cell.currentSprite == cell.baseSprite) {
							RoomScreen.quantityDelta = 1;
							app.util.LayoutMath.fitSprite(cell.currentSprite.texture.getHeight(), 0.9f, scale, cell.currentSprite, cell.currentSprite.texture.getWidth() * 0.9f * scale);
							this.position.x += w * 0.05f;
							this.position.y += h * 0.05f;
						}
					} else {
						// Choosing an entry also resets purchaseQuantity to 0. There is no
						// dragging check, since slot 3 entries are never marked listTouched and so
						// never drag.
						RoomScreen.confirming = true;
						RoomScreen.confirmStep = 0;
						RoomScreen.purchaseQuantity = 0;
						if (RoomScreen.chosenNumbers[group] != index) {
							RoomScreen.chosenNumbers[group] = index;
							cell.selected = true;
						} else {
							RoomScreen.chosenNumbers[group] = -1;
							cell.selected = false;
						}
					}
				}

				else if (slot == 4) {
					if (index == 1) {
						app.util.LayoutMath.fitSprite(cell.currentSprite.texture.getHeight(), 0.9f, scale, cell.currentSprite, cell.currentSprite.texture.getWidth() * 0.9f * scale);
						this.position.x += w * 0.05f;
						this.position.y += h * 0.05f;
						RoomScreen.buyRequested = true;
					} else {
						// Slot 4 entries toggle without a dragging check, for the same reason:
						// they never become listTouched.
						RoomScreen.confirming = true;
						RoomScreen.confirmStep = 0;
						if (RoomScreen.chosenNumbers[group] != index) {
							RoomScreen.chosenNumbers[group] = index;
							cell.selected = true;
						} else {
							RoomScreen.chosenNumbers[group] = -1;
							cell.selected = false;
						}
					}
				}

				else if (slot == 5) {
					if (index == 1) {
						app.util.LayoutMath.fitSprite(cell.currentSprite.texture.getHeight(), 0.9f, scale, cell.currentSprite, cell.currentSprite.texture.getWidth() * 0.9f * scale);
						this.position.x += w * 0.05f;
						this.position.y += h * 0.05f;
						RoomScreen.buyRequested = true;
					} else {
						if (!cell.dragging) {
							RoomScreen.confirming = true;
							RoomScreen.confirmStep = 0;
							if (RoomScreen.chosenNumbers[group] != index) {
								RoomScreen.chosenNumbers[group] = index;
								cell.selected = true;
							} else {
								RoomScreen.chosenNumbers[group] = -1;
								cell.selected = false;
							}
						}
					}
				}
			}
			// Reset so the next touch starts with no drag, no list touch and no anchor; a leftover
			// true dragging would make the next tap on a list entry select nothing.
			cell.dragging = false;
			cell.listTouched = false;
			RoomScreen.dragAnchorX = -1f;
			break;
		}

		default: {
			LevelNode node = (LevelNode) target;
			// Sizes come from node.width and node.height, matching the subtraction in the default
			// branch of touchDown.
			float h = node.height;
			float w = node.width;
			if (slot == 0) {
				if (node.hasAlternate) {
					node.currentSprite = node.altSprite;
				}
				app.util.LayoutMath.fitSprite(node.currentSprite.texture.getHeight(), 0.9f, scale, node.currentSprite, node.currentSprite.texture.getWidth() * 0.9f * scale);
				this.position.x += w * 0.05f;
				this.position.y += h * 0.05f;
				// Uses the same category-to-list mapping as the shop, but through clearNew.
				if (RoomScreen.category == 1) {
					AssetPaths.saveManager.profile.clearNew(0);
					AssetPaths.saveManager.profile.clearNew(1);
				}
				else if (RoomScreen.category == 2) {
					AssetPaths.saveManager.profile.clearNew(2);
					AssetPaths.saveManager.profile.clearNew(3);
				}
				else {
					AssetPaths.saveManager.profile.clearNew(RoomScreen.category + 1);
				}
				if (index == 1) {
					RoomScreen.closeStorageFlag = true;
				} else if (index > 1 && index < 8) {
					RoomScreen.isLoadingData = true;
					RoomScreen.loadStep = 0;
					// Here the break point is 5: index 4 gives category 3 and index 5 gives 5, so
					// category 4 is never chosen here. Index 1 sets closeStorageFlag instead.
					if (index < 5) {
						RoomScreen.category = index - 1;
					} else {
						RoomScreen.category = index;
					}
				}
			} else {
				int group = node.groupIndex;
				if (slot == 1) {
					if (index == 1 || index == 2) {
						app.util.LayoutMath.fitSprite(node.currentSprite.texture.getHeight(), 0.9f, scale, node.currentSprite, node.currentSprite.texture.getWidth() * 0.9f * scale);
						this.position.x += w * 0.05f;
						this.position.y += h * 0.05f;
						if (index == 1) {
							// LevelNode buttons raise equipRequested, where BoardCellActor buttons
							// raise buyRequested.
							RoomScreen.equipRequested = true;
						} else if (index == 2) {
							RoomScreen.resetRequested = true;
						}
					} else {
						if (!node.dragging) {
							RoomScreen.confirming = true;
							RoomScreen.confirmStep = 0;
							RoomScreen.selectedGroup = group;
							if (RoomScreen.chosenNumbers[group] != index) {
								RoomScreen.chosenNumbers[group] = index;
								node.selected = true;
							}
						}
					}
				}

				else if (slot == 2) {
					if (index == 1 || index == 2) {
						app.util.LayoutMath.fitSprite(node.currentSprite.texture.getHeight(), 0.9f, scale, node.currentSprite, node.currentSprite.texture.getWidth() * 0.9f * scale);
						this.position.x += w * 0.05f;
						this.position.y += h * 0.05f;
						if (index == 1) {
							RoomScreen.equipRequested = true;
						} else if (index == 2) {
							RoomScreen.resetRequested = true;
						}
					} else {
						if (!node.dragging) {
							RoomScreen.confirming = true;
							RoomScreen.confirmStep = 0;
							RoomScreen.selectedGroup = group;
							if (RoomScreen.chosenNumbers[group] != index) {
								RoomScreen.chosenNumbers[group] = index;
								node.selected = true;
							} else {
								RoomScreen.chosenNumbers[group] = -1;
								node.selected = false;
							}
						}
					}
				}
	
				else if (slot == 3) {
					// Slot 3 allows a limited number of picks. It counts the chosen entries of the
					// first 6 groups, where -1 means empty, and uses the count of profile item (7,
					// 0) as the limit.
					RoomScreen.confirming = true;
					RoomScreen.confirmStep = 0;
					RoomScreen.purchaseQuantity = 0;
					int count = 0;
					for (int i = 0; i < 6; ++i) {
						if (RoomScreen.chosenNumbers[i] != -1) {
							count += 1;
						}
					}
					if (RoomScreen.chosenNumbers[group] != index) {
						if (count < AssetPaths.saveManager.profile.getItem(7, 0).count) {
							// The item at index minus 1 in profile list 4 must have a count above
							// 0 before it can be picked. Otherwise only a message is set and
							// nothing is selected.
							if (AssetPaths.saveManager.profile.getItem(4, index - 1).count > 0) {
								RoomScreen.chosenNumbers[group] = index;
								node.selected = true;
								// Picks are also kept as decimal digits in levels[4]. Picking adds
								// 10 to the power counts[4] minus index, and unpicking subtracts
								// the same amount, so a pick followed by an unpick leaves the
								// value unchanged. With counts[4] 4, index 2 adds 100. An index
								// above counts[4] gives a power below 1, which the int cast turns
								// into 0.
								AssetPaths.saveManager.profile.levels[4] = AssetPaths.saveManager.profile.levels[4] + (int) Math.pow(10.0, AssetPaths.saveManager.profile.counts[4] - index);
							} else {
								RoomScreen.pendingMessage = "Not enough stock";
							}
						} else {
							RoomScreen.pendingMessage = "No more slots to occupy";
						}
					} else {
						RoomScreen.chosenNumbers[group] = -1;
						node.selected = false;
						AssetPaths.saveManager.profile.levels[4] = AssetPaths.saveManager.profile.levels[4] - (int) Math.pow(10.0, AssetPaths.saveManager.profile.counts[4] - index);
					}
				}

				else if (slot == 4) {
					// Index 1 here only restores size and position; it raises no request.
					if (index == 1) {
						app.util.LayoutMath.fitSprite(node.currentSprite.texture.getHeight(), 0.9f, scale, node.currentSprite, node.currentSprite.texture.getWidth() * 0.9f * scale);
						this.position.x += w * 0.05f;
						this.position.y += h * 0.05f;
					} else {
						RoomScreen.confirming = true;
						RoomScreen.confirmStep = 0;
						if (RoomScreen.chosenNumbers[group] != index) {
							RoomScreen.chosenNumbers[group] = index;
							node.selected = true;
						} else {
							RoomScreen.chosenNumbers[group] = -1;
							node.selected = false;
						}
					}
				}

				else if (slot == 5) {
					if (index == 1) {
						app.util.LayoutMath.fitSprite(node.currentSprite.texture.getHeight(), 0.9f, scale, node.currentSprite, node.currentSprite.texture.getWidth() * 0.9f * scale);
						this.position.x += w * 0.05f;
						this.position.y += h * 0.05f;
						RoomScreen.equipRequested = true;
					} else {
						if (!node.dragging) {
							RoomScreen.confirming = true;
							RoomScreen.confirmStep = 0;
							if (RoomScreen.chosenNumbers[group] != index) {
								// The position is made zero-based for isAvailable: with
								// controlButtonCount 2, index 5 asks about entry 2 of list 6. An
								// available stage is picked and equipRequested is raised at once.
								if (AssetPaths.saveManager.profile.isAvailable(6, (index - RoomScreen.controlButtonCount - 1))) {
									RoomScreen.chosenNumbers[group] = index;
									node.selected = true;
									RoomScreen.equipRequested = true;
								} else {
									// The last position, equal to itemCounts[6], gets a fixed
									// not-yet-available message. Any other locked stage names the
									// type 2 achievement whose rewardValue equals its one-based
									// position. That is the same rewardValue whose minus-1 entry a
									// claim in mode 0 sets in label list 6.
									if (AssetPaths.itemTable.catalog.itemCounts[6] != index - RoomScreen.controlButtonCount) {
										String label = "";
										for (int i = 0; i < 21; ++i) {
											if (AssetPaths.achievementTable.entries.get(i).rewardType == 2) {
												if (AssetPaths.achievementTable.entries.get(i).rewardValue == (index - RoomScreen.controlButtonCount)) {
													label = AssetPaths.achievementTable.entries.get(i).title;
													break;
												}
											}
										}
										RoomScreen.pendingMessage = app.util.LayoutMath.concat("Stage locked. Complete achievement \"", label, "\" to unlock.");
									} else {
										RoomScreen.pendingMessage = "Stage not available yet. Stay tuned for more updates!";
									}
								}
							} else {
								RoomScreen.chosenNumbers[group] = -1;
								node.selected = false;
							}
						}
					}
				}
			}
			// Unlike the BoardCellActor mode, listTouched is not cleared here.
			node.dragging = false;
			// Clears the anchor so the next drag on any actor starts from its own first x.
			RoomScreen.dragAnchorX = -1f;
			break;
		}
		}
	}

	/** Refreshes the progress of every achievement not flagged yet from the profile, capped at its goal. */
	public static void refreshProgress() {
		// Covers achievements 0 to 20, so the achievement table needs at least 21 entries. A
		// flagged achievement keeps its stored value untouched.
		for (int i = 0; i < 21; ++i) {
			if (!AssetPaths.saveManager.profile.getFlag(i)) {
				switch (i) {
				// Achievements come in groups of three that share a source: 0 to 2 speed, 3 to 5
				// combo, 6 to 8 distance, 9 to 11 level, and 12 to 14 multiplier.
				case 0: AssetPaths.saveManager.profile.setValue(i, AssetPaths.saveManager.profile.speed); break;
				case 1: AssetPaths.saveManager.profile.setValue(i, AssetPaths.saveManager.profile.speed); break;
				case 2: AssetPaths.saveManager.profile.setValue(i, AssetPaths.saveManager.profile.speed); break;
				case 3: AssetPaths.saveManager.profile.setValue(i, AssetPaths.saveManager.profile.combo); break;
				case 4: AssetPaths.saveManager.profile.setValue(i, AssetPaths.saveManager.profile.combo); break;
				case 5: AssetPaths.saveManager.profile.setValue(i, AssetPaths.saveManager.profile.combo); break;
				case 6: AssetPaths.saveManager.profile.setValue(i, AssetPaths.saveManager.profile.distance); break;
				case 7: AssetPaths.saveManager.profile.setValue(i, AssetPaths.saveManager.profile.distance); break;
				case 8: AssetPaths.saveManager.profile.setValue(i, AssetPaths.saveManager.profile.distance); break;
				case 9: AssetPaths.saveManager.profile.setValue(i, AssetPaths.saveManager.profile.level); break;
				case 10: AssetPaths.saveManager.profile.setValue(i, AssetPaths.saveManager.profile.level); break;
				case 11: AssetPaths.saveManager.profile.setValue(i, AssetPaths.saveManager.profile.level); break;
				// The int cast drops the fraction, so a multiplier of 2.9 is stored as 2.
				case 12: AssetPaths.saveManager.profile.setValue(i, (int) AssetPaths.saveManager.profile.multiplier); break;
				case 13: AssetPaths.saveManager.profile.setValue(i, (int) AssetPaths.saveManager.profile.multiplier); break;
				case 14: AssetPaths.saveManager.profile.setValue(i, (int) AssetPaths.saveManager.profile.multiplier); break;
				// Achievements 15 to 18 follow profile counts 0 to 3, one to one.
				case 15: AssetPaths.saveManager.profile.setValue(i, AssetPaths.saveManager.profile.counts[0]); break;
				case 16: AssetPaths.saveManager.profile.setValue(i, AssetPaths.saveManager.profile.counts[1]); break;
				case 17: AssetPaths.saveManager.profile.setValue(i, AssetPaths.saveManager.profile.counts[2]); break;
				case 18: AssetPaths.saveManager.profile.setValue(i, AssetPaths.saveManager.profile.counts[3]); break;
				// Achievement 19 sums the counts of items 0, 1 and 2 of profile list 5.
				case 19: AssetPaths.saveManager.profile.setValue(i, AssetPaths.saveManager.profile.getItem(5, 0).count + AssetPaths.saveManager.profile.getItem(5, 1).count + AssetPaths.saveManager.profile.getItem(5, 2).count); break;
				case 20: AssetPaths.saveManager.profile.setValue(i, (int) AssetPaths.saveManager.profile.multiplier); break;
				default: break;
				}
				// A value of 130 against a goal of 100 becomes 100; a value of 100 or below is
				// kept as it is.
				if (AssetPaths.saveManager.profile.getValue(i) > AssetPaths.achievementTable.entries.get(i).goal) {
					AssetPaths.saveManager.profile.setValue(i, AssetPaths.achievementTable.entries.get(i).goal);
				}
			}
		}
	}
}
