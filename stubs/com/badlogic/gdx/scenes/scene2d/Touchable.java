package com.badlogic.gdx.scenes.scene2d;

/**
 * Stand-in for libGDX's scene2d Touchable: whether an actor takes touches (enabled), takes none
 * and neither do its children (disabled), or only its children do (childrenOnly).
 */
public enum Touchable {
    enabled, disabled, childrenOnly
}
