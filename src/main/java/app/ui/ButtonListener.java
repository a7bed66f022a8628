/*
 * Turns touches on a badge into a press animation and a screen request chosen by the action code.
 * Touch down enlarges the badge sprite to full scale, shifts the badge position down and left, and
 * sets RoomScreen.buttonSoundPending. Touch up shrinks the sprite back to 0.9 of scale, undoes the
 * shift and then acts on the code: codes 1, 2, 3 and 5 set RoomScreen request flags, and code 4
 * opens the leaderboard or starts sign-in.
 */
package app.ui;

import app.asset.GameApp;
import app.flags.RoomScreen;
import app.services.LeaderboardClickListener;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.vorsz.jump4love.AndroidLauncher;
import com.vorsz.jump4love.R;

public final class ButtonListener extends InputListener {

    public final float scale;
    /**
     * Selects the release behaviour: 1 exit, 2 shop, 3 storage, 4 leaderboard, 5 achievements; any
     * other value only animates.
     */
    public final int action;
    public final LevelBadge badge;

    public ButtonListener(LevelBadge levelBadge, float scaleFactor, int action) {
        badge = levelBadge;
        scale = scaleFactor;
        this.action = action;
    }

    @Override
    public final boolean touchDown(InputEvent event, float inputX, float inputY,
        int pointer, int button) {

        final Sprite sprite = badge.badgeSprite;

        // With scale 2 and a texture 100 wide, the sprite becomes 200 wide while held and 180 wide
        // after release.
        sprite.setSize(sprite.texture.getWidth() * 1 * scale,
            sprite.texture.getHeight() * 1 * scale);

        // The shift is 5% of the original size per axis, half of the 10% size change, so when
        // originalWidth equals the full-size width the badge grows around its centre; touchUp adds
        // the same amounts back.
        badge.position.x -= badge.originalWidth * 0.05f;
        badge.position.y -= badge.originalHeight * 0.05f;

        RoomScreen.buttonSoundPending = true;

        // Returning true claims the touch, so scene2d sends touchUp for this pointer to this
        // listener.
        return true;
    }

    @Override
    public final void touchUp(InputEvent event, float inputX, float inputY, int pointer,
        int button) {

        final Sprite sprite = badge.badgeSprite;

        sprite.setSize(sprite.texture.getWidth() * 0.9f * scale,
            sprite.texture.getHeight() * 0.9f * scale);

        badge.position.x += badge.originalWidth * 0.05f;
        badge.position.y += badge.originalHeight * 0.05f;

        if (action == 1) {

            RoomScreen.exitRequested = true;
        }
        else if (action == 2) {

            // While busy is true, none of the shop, storage or achievements requests can be raised
            // again.
            if (!RoomScreen.busy) {

                RoomScreen.openShopRequested = true;
                RoomScreen.busy = true;
            }
        }
        else if (action == 3) {

            if (!RoomScreen.busy) {

                RoomScreen.openStorageRequested = true;
                RoomScreen.busy = true;
            }
        }
        else if (action == 4) {

            AndroidLauncher launcher = (AndroidLauncher) GameApp.host;
            boolean signedIn = GoogleSignIn.getLastSignedInAccount(launcher) != null;

            if (signedIn) {
                launcher = (AndroidLauncher) GameApp.host;
                signedIn = GoogleSignIn.getLastSignedInAccount(launcher) != null;
                if (signedIn) {
                    final AndroidLauncher auth = (AndroidLauncher) GameApp.host;

                    // The same LeaderboardClickListener type receives both the success and the
                    // failure result of the leaderboard intent request.
                    auth.leaderboardsClient.getLeaderboardIntent(auth.getString(R.string.leaderboard_id)).addOnSuccessListener(
                        new LeaderboardClickListener(auth)
                    ).addOnFailureListener(new LeaderboardClickListener(auth));
                }
                else {
                    AndroidLauncher auth = (AndroidLauncher) GameApp.host;

                    auth.signIn();
                }
            }
            else {
                final AndroidLauncher auth = (AndroidLauncher) GameApp.host;

                auth.signIn();
            }
        }
        else if (action == 5) {

            if (!RoomScreen.busy) {

                RoomScreen.openAchievementsRequested = true;
                RoomScreen.busy = true;
            }
        }
    }
}
