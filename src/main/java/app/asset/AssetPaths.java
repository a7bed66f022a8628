/*
 * Builds asset path strings under image/<GameApp.imageFolder>, sound and music, stores them in
 * public static fields, and queues them on the shared GameApp.assets manager. Each loader has a
 * dispose method that passes the stored strings back to unload. Because a dispose method reads the
 * fields rather than rebuilding the paths, a loader has to run before its disposer, and fields
 * that several loaders share, such as buyImage, priceBoxImage and cupboardImage, hold whatever the
 * most recent loader assigned. loadStartTextures sizes the shop item arrays from itemTable and
 * fills boyPartCounts from saveManager, so it must run before loadBoyTextures, loadRoomTextures
 * and any shop loader, each of which dereferences those arrays. The start, room and boy loaders
 * skip any path that isLoaded reports as loaded, while the achievement and shop loaders call load
 * every time. musicPath switches between the Home and Room tracks, and the outgoing path is kept
 * in previousMusicPath.
 */
package app.asset;

import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;

import app.flags.RoomScreen;
import app.model.SaveManager;

/**
 * General and composite image paths. For all texture locations been deployed. All functions return nothing.
 *
 */
public abstract class AssetPaths {

    public static String creditBoxImage;
    public static String shopImage;
    public static String imagePathA1;
    public static String creditTitleImage;

    public static String imagePathB1;
    public static String creditImage;

    public static String imagePathC1;

    public static String shopTitleImage;
    public static String imagePathD1;

    public static String imagePathE1;
    public static String imagePathF;
    public static String imagePathG;
    public static String imagePathG1;
    public static String imagePathH;
    public static String imagePathH1;
    public static String imagePathI;
    public static String imagePathI1;
    public static String imagePathJ1;
    public static String imagePathK1;
    public static String imagePathL1;
    public static String imagePathM1;
    public static String imagePathR;
    public static String imagePathR1;
    /**
     * Indexed [pose][part], six poses by eight parts, with the same index meanings loadBoyTextures
     * uses. It is allocated on the first loadBoyTextures call and reused after that, so cells a
     * filtered call skips keep the paths of an earlier call.
     */
    public static String[][] boyPartImages;

    public static String selectedItemImage;
    public static String imagePathX;
    public static String imagePathLowerA;
    public static String imagePathB0;
    public static String borderImage;
    public static String coinImage;
    public static String borderSelectedImage;
    public static String imagePathD;
    public static String imagePathDl0;
    public static String lockedImage;
    /**
     * Eight paths, Cloud1.png to Cloud8.png, rebuilt by every loadStartTextures call.
     */
    public static String[] cloudImages;
    public static String imagePathE0;
    public static String priceLabelImage;
    public static String starImage;
    public static String imagePathF0;
    /**
     * Allocated by loadStartTextures with length itemCounts[0] and filled by
     * loadHairEyeShopTextures. Until that loader runs, the entries are null.
     */
    public static String[] hairImages;
    public static String imagePathG0;
    /**
     * Allocated by loadStartTextures with length itemCounts[1]. Entry i is shoppic/eye/(i + 1).png
     * once loadHairEyeShopTextures has run.
     */
    public static String[] eyeImages;
    public static String imagePathH0;
    /**
     * Length itemCounts[2], filled by loadClothShoeShopTextures. disposeClothShoeShopTextures
     * indexes it without a null check.
     */
    public static String[] clothImages;
    public static String imagePathI0;
    /**
     * Length itemCounts[3], filled by loadClothShoeShopTextures alongside clothImages.
     */
    public static String[] shoeImages;
    public static String imagePathJ0;
    /**
     * Length itemCounts[4], filled by loadPowerUpShopTextures. disposeAllTextures reads indexes 4
     * and 5 directly, so the catalog must list at least six power-ups when that method runs.
     */
    public static String[] powerUpImages;
    public static String imagePathK0;
    /**
     * Length itemCounts[5]. Entry i is shoppic/upgrade/(i + 1).png after loadUpgradeShopTextures.
     */
    public static String[] upgradeImages;
    public static String imagePathL0;
    /**
     * Length itemCounts[6]. Every entry but the last is numbered from 1, and the last is always
     * 9999.png.
     */
    public static String[] stageImages;
    public static String imagePathM0;
    public static String imagePathN0;
    public static String imagePathO0;
    public static String imagePathP0;
    public static String imagePathQ0;
    public static String imagePathR0;
    public static String imagePathS0;
    public static String imagePathT0;
    public static String imagePathU0b;

    /**
     * Always 21 entries once loadAchievementTextures has run. Entry i is achievementpic/(i +
     * 1).png.
     */
    public static String[] achievementImages;
    /**
     * In this class it is read only by disposeAllTextures, at indexes 0 and 1, so it needs at
     * least two entries by then.
     */
    public static String[] revivalImages;
    /**
     * Parallel to achievementImages. An entry holds a Key path for reward type 2 and an empty
     * string for any other reward type.
     */
    public static String[] achievementKeyImages;

    public static String imagePathW0;
    public static String imagePathW1;

    public static String imagePathX0;

    public static String imagePathX1;
    public static String imagePathYs;
    public static String imagePathY1;
    public static String imagePathZ1;

    public static String closeImage;
    public static String storageImage;
    public static String achievementTitleImage;

    public static String storageTitleImage;
    public static String moneyBoxImage;
    public static String titleImage;
    public static String settingImage;

    public static String profileImage;
    public static String settingOpenedImage;
    public static String rateImage;

    public static String facebookImage;
    public static String twitterImage;
    public static String newLogoImage;

    public static String roomScreenImage;
    public static String multiplayerSliderImage;
    public static String itemPreviewBoxImage;
    public static String leftImage;
    public static String rightImage;
    public static String playImage;
    public static String buildingImage;
    public static String musicOnImage;

    public static String musicOffImage;
    public static String webOpenedImage;
    public static String buttonPushSoundPath;
    public static String slideSoundPath;
    public static String achievementImage;
    public static String achievementRowImage;
    public static String redeemImage;
    public static String minusItemImage;
    public static String minusItemStopImage;
    public static String addItemImage;
    public static String addItemStopImage;
    public static String buyInactiveImage;
    public static String redeemedImage;
    public static String claimSoundPath;
    public static String backImage;
    public static String cupboardImage;
    public static String buyImage;
    public static String itemPreviewBoxTitleImage;
    public static String leaderboardImage;
    public static String priceBoxImage;
    public static String soundOnImage;
    public static String soundOffImage;
    public static String achievementStarImage;
    public static String webImageAlt;
    public static String aboutImage;
    /**
     * Five main tab paths (Face, Outfit, PowerUp, Upgrade, Money), each paired by index with an
     * entry of tabOpenIcons.
     */
    public static String[] tabIcons;
    public static String[] tabOpenIcons;
    /**
     * Four paths. The first three are equal to those in tabIcons, and the fourth is Environment
     * instead of Upgrade and Money.
     */
    public static String[] tabIconsAlt;
    public static String[] tabOpenIconsAlt;
    public static String boxImage;
    public static String itemCountImage;
    public static String soldOutImage;
    public static String upgradeBoxImage;
    public static String powerUpSlotImage;
    public static String powerUpSlotLockedImage;
    /**
     * Replaced by loadStartTextures with Home.mp3 and by loadRoomTextures with Room.mp3.
     * disposeAllTextures and disposeRoomTextures unload whichever value it holds when they run.
     */
    public static String musicPath;
    public static String buySoundPath;
    public static String itemSelectSoundPath;

    /**
     * Takes the value musicPath held just before a loader replaced it. If musicPath was never
     * assigned, this becomes null.
     */
    public static String previousMusicPath;

    public static String equipImage;
    public static String resetImage;

    public static String blinkImage;
    public static String singleplayerBalloonImage;
    public static String multiplayerBalloonImage;

    /** Set in SplashScreen. */
    public static String splashImagePath;
    public static String achievementBoxPath;
    public static String achievementSoundPath;

    /** The next stage's building, set by the menu's stage arrows. */
    public static String nextBuildingImage;

    /** Loading screen and game screen paths, set in LoadingScreen. */
    public static String instructionImage;
    public static String loadingBoxImage;
    public static String webImage;
    public static String wallBackgroundImage;
    public static String platformStartImage;
    public static String[] platformImages;
    public static String[] fakePlatformImages;
    public static String girlImage;
    public static String grandmaImage;
    public static String redCoinImage;
    public static String goldenCoinImage;
    public static String topBarImage;
    public static String loveImage;
    public static String frozenPowerUpImage;
    public static String loveBreakImage;
    public static String loveMeterEmptyImage;
    public static String loveMeterImage;
    public static String loveMeterFrozenImage;
    public static String frozenCoinImage;
    public static String grandsonVisitImage;
    public static String powerUpBoxImage;
    public static String useImage;
    public static String setupImage;
    public static String summaryImage;
    public static String inputBoxImage;
    public static String inputNameImage;
    public static String arrowLeftImage;
    public static String arrowRightImage;
    public static String resultImage;
    public static String homeImage;
    public static String profileButtonImage;
    public static String retryImage;
    public static String newBestImage;
    public static String messageBoxImage;
    public static String messageNextImage;
    public static String messageBackImage;
    public static String nothingImage;
    public static String jumpSound;
    public static String coinSound;
    public static String loveSound;
    public static String contemptSound;
    public static String fallSound;
    public static String dieSound;
    public static String newBestSound;
    public static String countdownSound;
    public static String scoreSound;
    public static String grandsonVisitSound;
    public static String frozenSound;
    public static String frozenEnvSound;
    public static String reviveCountdownSound;
    public static String cprSound;
    public static String jetpackSound;

    /**
     * Other names of the paths above and of the loaders' paths, as their readers call them. Each
     * is set beside the path it names.
     */
    public static String profileImageAlt;
    public static String infoIconImage;
    public static String typeFourImage;
    public static String typeFiveImage;
    public static String typeEighteenImage;
    /**
     * Keeps Room.mp3 after a later loadStartTextures call has moved musicPath on to Home.mp3.
     */
    public static String roomMusicPath;

    /**
     * achievementTable, itemTable and saveManager have to be assigned before the loader that reads
     * them runs. The loaders dereference them without null checks.
     */
    public static SaveManager achievementTable;
    public static SaveManager itemTable;
    public static SaveManager saveManager;

    /**
     * Eight image numbers indexed like the parts in loadBoyTextures: 0 body, 1 foot, 2 cloth, 3
     * shoe, 4 head, 5 hair, 6 mouth, 7 eye. A value of 0 sends that part to boy/0.png.
     */
    public static int[] boyPartCounts;

    /**
     * Load achievement image resources.
     *
     */
    public static void loadAchievementTextures() {
        // Builds 21 numbered achievement paths plus four fixed ones and passes each to load with a
        // Linear parameter. achievementTable must hold at least 21 achievements, because
        // getItem is called for indexes 0 to 20.
        achievementRowImage = "image/" + GameApp.imageFolder + "/achievementpic/AchievementRow.png";
        // The four fixed achievement screen images are rebuilt on every call, and the shared
        // Linear parameter is used for them below.
        achievementStarImage = "image/" + GameApp.imageFolder + "/achievementpic/AchievementStar.png";
        redeemImage = "image/" + GameApp.imageFolder + "/achievementpic/Redeem.png";
        redeemedImage = "image/" + GameApp.imageFolder + "/achievementpic/Redeemed.png";

        // one entry per achievement
        achievementImages = new String[21];
        achievementKeyImages = new String[21];
        for (int i = 0; i < achievementImages.length; i++) {
            // Numbering starts at 1, so index 0 maps to achievementpic/1.png and index 20 to
            // achievementpic/21.png.
            achievementImages[i] = "image/" + GameApp.imageFolder + "/achievementpic/" + (i + 1) + ".png";
            // Only reward type 2 gets a key image, and rewardValue picks the file: rewardValue 3 gives
            // "achievementpic/Key3.png".
            if (achievementTable.achievements.getItem(i).rewardType == 2) {
                achievementKeyImages[i] = "image/" + GameApp.imageFolder + "/achievementpic/Key" + achievementTable.achievements.getItem(i).rewardValue + ".png";
            } else {
                // The load loop below never queues these empty entries, but
                // disposeAchievementTextures still passes them to isLoaded.
                achievementKeyImages[i] = "";
            }
        }

        // The same TextureParameter, holding Texture.TextureFilter.Linear, is passed to every load
        // call below.
        TextureLoader.TextureParameter param = new TextureLoader.TextureParameter();
        param.minFilter = Texture.TextureFilter.Linear;

        // These calls have no isLoaded test, so a second call before disposal hands the same paths
        // to load again.
        GameApp.assets.load(achievementRowImage, Texture.class, param);
        GameApp.assets.load(achievementStarImage, Texture.class, param);
        GameApp.assets.load(redeemImage, Texture.class, param);
        GameApp.assets.load(redeemedImage, Texture.class, param);

        for (int i = 0; i < achievementImages.length; i++) {
            GameApp.assets.load(achievementImages[i], Texture.class, param);
            // The reward type test is repeated so that only achievements that received a key path
            // are passed to load.
            if (achievementTable.achievements.getItem(i).rewardType == 2) {
                GameApp.assets.load(achievementKeyImages[i], Texture.class, param);
            }

        }

    }

    /**
     * Load boy character's image resources.
     * @param poseChange Selected pose image
     * @param partChange Selected part image
     *
     */
    public static void loadBoyTextures(int poseChange, int partChange) {
        // Allocated only when null. A later call with a pose or part filter rewrites just the
        // selected cells and leaves the rest as they were.
        if (boyPartImages == null) {
            boyPartImages = new String[6][8];
        }
        // These starting values never reach a path, because i runs 0 to 5 and j runs 0 to 7, and
        // each value hits a case in the switches below.
        String poseName = "standby";
        String partName = "foot";

        // The blink path always points at the standby eye folder, whichever pose is being built.
        blinkImage = "image/" + GameApp.imageFolder + "/boy/standby/eye/Blink.png";

        // Any negative poseChange visits all six poses, 0 to 5 visits that pose only, and 6 or
        // more matches no pose, so nothing is built or loaded.
        for (int i = 0; i < 6; i++) {
            if (poseChange > -1) {
                if (poseChange != i) {
                    continue;
                }
            }
            // Pose indexes map to folders: 0 standby, 1 jump, 2 love, 3 contempt, 4 fall, 5 die.
            // disposeBoyTextures relies on the same numbering.
            switch (i) {
                case 0:
                    poseName = "standby";
                    break;
                case 1:
                    poseName = "jump";
                    break;

                case 2:
                    poseName = "love";
                    break;

                case 3:
                    poseName = "contempt";
                    break;

                case 4:
                    poseName = "fall";
                    break;

                case 5:
                    poseName = "die";
                    break;
            }

            // partChange filters the same way: any negative value takes all eight parts, and 0 to
            // 7 takes one part.
            for (int j = 0; j < 8; j++) {
                if (partChange > -1) {
                    if (partChange != j) {
                        continue;
                    }
                }
                switch (j) {
                    case 0:
                        partName = "body";
                        break;

                    case 1:
                        partName = "foot";
                        break;

                    case 2:
                        partName = "cloth";
                        break;

                    case 3:
                        partName = "shoe";
                        break;

                    case 4:
                        partName = "head";
                        break;

                    case 5:
                        partName = "hair";
                        break;

                    case 6:
                        partName = "mouth";
                        break;

                    case 7:
                        partName = "eye";
                        break;
                }
                // The default path uses the pose's own folder and the part's image number. Pose 1
                // (jump), part 2 (cloth) with boyPartCounts[2] = 4 gives
                // "image/<imageFolder>/boy/jump/cloth/4.png".
                boyPartImages[i][j] = "image/" + GameApp.imageFolder + "/boy/" + poseName + "/" + partName + "/" + boyPartCounts[j] + ".png";

                // Some poses borrow parts from the standby folder. Love (2) borrows foot, shoe and
                // hair, contempt (3) borrows foot, cloth, shoe and hair, and die (5) borrows foot
                // and shoe. Pose 2, part 5 with boyPartCounts[5] = 3 gives boy/standby/hair/3.png.
                if (i == 2) {
                    if (j == 1 || j == 3 || j == 5) {
                        boyPartImages[i][j] = "image/" + GameApp.imageFolder + "/boy/standby/" + partName + "/" + boyPartCounts[j] + ".png";
                    }
                } else if (i == 3) {
                    if (j == 1 || j == 2 || j == 3 || j == 5) {
                        boyPartImages[i][j] = "image/" + GameApp.imageFolder + "/boy/standby/" + partName + "/" + boyPartCounts[j] + ".png";
                    }
                } else if (i == 5) {
                    if (j == 1 || j == 3) {
                        boyPartImages[i][j] = "image/" + GameApp.imageFolder + "/boy/standby/" + partName + "/" + boyPartCounts[j] + ".png";
                    }
                }

                // For every pose except standby, the eye part ignores its count and uses image 1
                // of the pose's own eye folder. Pose 4 gives boy/fall/eye/1.png even when
                // boyPartCounts[7] is 5.
                if (i != 0) {
                    if (j == 7) {
                        boyPartImages[i][j] = "image/" + GameApp.imageFolder + "/boy/" + poseName + "/" + partName + "/1.png";
                    }
                }

                // This check runs last, so a count of 0 overrides both the standby borrowing and
                // the eye rule above. Pose 3, part 7 with boyPartCounts[7] = 0 ends as
                // image/<imageFolder>/boy/0.png.
                if (boyPartCounts[j] == 0) {
                    boyPartImages[i][j] = "image/" + GameApp.imageFolder + "/boy/" + boyPartCounts[j] + ".png";
                }
            }
        }

        // The parameter is built only after every path is settled. The foot and shoe loads further
        // down do not use it.
        TextureLoader.TextureParameter param = new TextureLoader.TextureParameter();
        param.minFilter = Texture.TextureFilter.Linear;

        // The second pass applies the same two filters as the first, so it queues exactly the
        // cells the first pass just rebuilt.
        for (int i = 0; i < 6; i++) {
            if (poseChange > -1) {
                if (poseChange != i) {
                    continue;
                }
            }

            for (int j = 0; j < 8; j++) {
                if (partChange > -1) {
                    if (partChange != j) {
                        continue;
                    }
                }
                // The blink image is queued together with the standby eye, that is when pose 0 and
                // part 7 are both selected. It is loaded without the Linear parameter.
                if (i == 0 && j == 7) {
                    if (!GameApp.assets.isLoaded(blinkImage)) {
                        GameApp.assets.load(Texture.class, blinkImage);
                    }
                }

                // Foot and shoe go through load without the Linear parameter, and every other part
                // goes through load with it. Both branches are skipped when isLoaded returns true for the
                // path.
                if (j == 1 || j == 3) {
                    if (!GameApp.assets.isLoaded(boyPartImages[i][j])) {
                        GameApp.assets.load(Texture.class, boyPartImages[i][j]);
                    }
                } else {
                    if (!GameApp.assets.isLoaded(boyPartImages[i][j])) {
                        GameApp.assets.load(boyPartImages[i][j], Texture.class, param);
                    }
                }

            }
        }
    }

    /**
     * Load hair and eye workspace image resources.
     *
     */
    public static void loadHairEyeShopTextures() {
        // hairImages and eyeImages must already be allocated by loadStartTextures. This method
        // only fills them, and a null array throws at .length.
        itemPreviewBoxImage = "image/" + GameApp.imageFolder + "/room/ItemPreviewBox.png";
        buyImage = "image/" + GameApp.imageFolder + "/room/Buy.png";
        buyInactiveImage = "image/" + GameApp.imageFolder + "/room/BuyInactive.png";
        equipImage = "image/" + GameApp.imageFolder + "/room/Equip.png";
        resetImage = "image/" + GameApp.imageFolder + "/room/Reset.png";
        priceBoxImage = "image/" + GameApp.imageFolder + "/room/PriceBox.png";

        // Both outfit loaders set CupboardOutfit. The power-up and upgrade loaders set Cupboard
        // and the stage loader sets CupboardStage, so this field holds the path of the last shop
        // loader to run.
        cupboardImage = "image/" + GameApp.imageFolder + "/room/CupboardOutfit.png";

        for (int i = 0; i < hairImages.length; i++) {
            // Index i maps to file i + 1. With itemCounts[0] = 3 the paths are shoppic/hair/1.png,
            // 2.png and 3.png.
            hairImages[i] = "image/" + GameApp.imageFolder + "/shoppic/hair/" + (i + 1) + ".png";
        }
        for (int i = 0; i < eyeImages.length; i++) {
            eyeImages[i] = "image/" + GameApp.imageFolder + "/shoppic/eye/" + (i + 1) + ".png";
        }

        TextureLoader.TextureParameter param = new TextureLoader.TextureParameter();
        param.minFilter = Texture.TextureFilter.Linear;

        // Like every load in this method, the preview box is queued without an isLoaded test.
        GameApp.assets.load(itemPreviewBoxImage, Texture.class, param);

        // inShop is tested first, so it wins if both flags are set. With neither flag set, no Buy,
        // BuyInactive or Equip image is passed to load. The dispose methods test each of the three
        // paths with isLoaded, so they cover every one of these cases.
        if (RoomScreen.inShop) {
            GameApp.assets.load(buyImage, Texture.class, param);
            GameApp.assets.load(buyInactiveImage, Texture.class, param);
        } else if (RoomScreen.inStorage) {
            GameApp.assets.load(equipImage, Texture.class, param);
        }

        // Reset, price box and cupboard are queued whichever shop or storage branch was taken
        // above.
        GameApp.assets.load(resetImage, Texture.class, param);
        GameApp.assets.load(priceBoxImage, Texture.class, param);
        GameApp.assets.load(cupboardImage, Texture.class, param);

        for (int i = 0; i < hairImages.length; i++) {
            GameApp.assets.load(hairImages[i], Texture.class, param);
        }
        for (int i = 0; i < eyeImages.length; i++) {
            GameApp.assets.load(eyeImages[i], Texture.class, param);
        }

    }

    /**
     * Load the title screen resources.
     *
     */
    public static void loadStartTextures() {
        // Each shop array is replaced by a new, empty array sized from the catalog: index 0 hair,
        // 1 eye, 2 cloth, 3 shoe, 4 power-up, 5 upgrade, 6 stage. A shop dispose method run after
        // this sees null entries rather than the paths that were queued.
        hairImages = new String[itemTable.catalog.itemCounts[0]];
        eyeImages = new String[itemTable.catalog.itemCounts[1]];
        clothImages = new String[itemTable.catalog.itemCounts[2]];
        shoeImages = new String[itemTable.catalog.itemCounts[3]];
        powerUpImages = new String[itemTable.catalog.itemCounts[4]];
        upgradeImages = new String[itemTable.catalog.itemCounts[5]];
        stageImages = new String[itemTable.catalog.itemCounts[6]];

        // Body, foot, head and mouth are fixed at image 1. Cloth, shoe, hair and eye come from
        // profile levels 2, 3, 0 and 1. With levels[0] = 4, the hair (part 5) uses image 4.
        boyPartCounts = new int[8];
        boyPartCounts[0] = 1;
        boyPartCounts[1] = 1;
        boyPartCounts[2] = saveManager.profile.levels[2];
        boyPartCounts[3] = saveManager.profile.levels[3];
        boyPartCounts[4] = 1;
        boyPartCounts[5] = saveManager.profile.levels[0];
        boyPartCounts[6] = 1;
        boyPartCounts[7] = saveManager.profile.levels[1];

        // levels[6] is treated as one-based. A value of 1 picks item 0 of category 6, and that
        // item's lowercased name becomes the background folder used for buildingImage below.
        GameApp.stageName = saveManager.profile.getItem(6, saveManager.profile.levels[6] - 1).name.toLowerCase();

        // Counts the indexes 0 to levels[6] - 1 for which isAvailable(6, i) holds. With levels[6]
        // = 3 and items 0 and 2 available, stagePosition ends at 2. A level of 0 leaves it at 0.
        GameApp.stagePosition = 0;
        for (int i = 0; i <= saveManager.profile.levels[6] - 1; i++) {
            if (saveManager.profile.isAvailable(6, i)) {
                GameApp.stagePosition += 1;
            }
        }

        titleImage = "image/" + GameApp.imageFolder + "/start/Title.png";
        // This has to follow the stageName assignment above. A stage named "Park" gives
        // background/park/Building.png.
        buildingImage = "image/" + GameApp.imageFolder + "/background/" + GameApp.stageName + "/Building.png";

        cloudImages = new String[8];

        for (int i = 0; i < cloudImages.length; i++) {
            cloudImages[i] = "image/" + GameApp.imageFolder + "/start/Cloud" + (i + 1) + ".png";
        }

        // The daytime flag chooses between Nothing.png and Star.png, so the path stored here
        // changes if the flag flips between loading and disposing.
        if (GameApp.isDaytime) {
            starImage = "image/" + GameApp.imageFolder + "/start/Nothing.png";
        } else {
            starImage = "image/" + GameApp.imageFolder + "/start/Star.png";
        }

        settingImage = "image/" + GameApp.imageFolder + "/start/Setting.png";
        profileImage = "image/" + GameApp.imageFolder + "/start/Profile.png";
        profileImageAlt = profileImage;
        webImageAlt = "image/" + GameApp.imageFolder + "/start/Web.png";
        settingOpenedImage = "image/" + GameApp.imageFolder + "/start/SettingOpened.png";
        webOpenedImage = "image/" + GameApp.imageFolder + "/start/WebOpened.png";
        aboutImage = "image/" + GameApp.imageFolder + "/start/About.png";
        soundOnImage = "image/" + GameApp.imageFolder + "/start/SoundOn.png";
        soundOffImage = "image/" + GameApp.imageFolder + "/start/SoundOff.png";
        musicOnImage = "image/" + GameApp.imageFolder + "/start/MusicOn.png";
        musicOffImage = "image/" + GameApp.imageFolder + "/start/MusicOff.png";
        facebookImage = "image/" + GameApp.imageFolder + "/start/Facebook.png";
        rateImage = "image/" + GameApp.imageFolder + "/start/Rate.png";
        twitterImage = "image/" + GameApp.imageFolder + "/start/Twitter.png";
        leftImage = "image/" + GameApp.imageFolder + "/start/Left.png";
        rightImage = "image/" + GameApp.imageFolder + "/start/Right.png";
        playImage = "image/" + GameApp.imageFolder + "/start/Play.png";
        multiplayerSliderImage = "image/" + GameApp.imageFolder + "/start/MultiplayerSlider.png";
        // The new-item logo lives in the room folder and is queued further down only when a notice
        // is pending.
        newLogoImage = "image/" + GameApp.imageFolder + "/room/NewLogo.png";
        singleplayerBalloonImage = "image/" + GameApp.imageFolder + "/start/SingleplayerBalloon.png";
        multiplayerBalloonImage = "image/" + GameApp.imageFolder + "/start/MultiplayerBalloon.png";

        // Sound and music paths carry no imageFolder segment.
        buttonPushSoundPath = "sound/ButtonPush.mp3";
        slideSoundPath = "sound/Slide.mp3";

        // The outgoing track is saved before musicPath changes. When loadRoomTextures ran last,
        // previousMusicPath becomes Room.mp3.
        previousMusicPath = musicPath;
        musicPath = "music/Home.mp3";

        TextureLoader.TextureParameter param = new TextureLoader.TextureParameter();
        param.minFilter = Texture.TextureFilter.Linear;

        // Unlike the shop loaders, each start screen asset is passed to load only when isLoaded returns
        // false for its path.
        if (!GameApp.assets.isLoaded(titleImage)) {
            GameApp.assets.load(titleImage, Texture.class, param);
        }
        if (!GameApp.assets.isLoaded(buildingImage)) {
            GameApp.assets.load(buildingImage, Texture.class, param);
        }
        for (int i = 0; i < cloudImages.length; i++) {
            if (!GameApp.assets.isLoaded(cloudImages[i])) {
                GameApp.assets.load(cloudImages[i], Texture.class, param);
            }
        }
        if (!GameApp.assets.isLoaded(starImage)) {
            GameApp.assets.load(starImage, Texture.class, param);
        }
        if (!GameApp.assets.isLoaded(settingImage)) {
            GameApp.assets.load(settingImage, Texture.class, param);
        }
        if (!GameApp.assets.isLoaded(profileImage)) {
            GameApp.assets.load(profileImage, Texture.class, param);
        }
        if (!GameApp.assets.isLoaded(webImageAlt)) {
            GameApp.assets.load(webImageAlt, Texture.class, param);
        }
        if (!GameApp.assets.isLoaded(settingOpenedImage)) {
            GameApp.assets.load(settingOpenedImage, Texture.class, param);
        }
        if (!GameApp.assets.isLoaded(webOpenedImage)) {
            GameApp.assets.load(webOpenedImage, Texture.class, param);
        }
        if (!GameApp.assets.isLoaded(aboutImage)) {
            GameApp.assets.load(aboutImage, Texture.class, param);
        }
        if (!GameApp.assets.isLoaded(soundOnImage)) {
            GameApp.assets.load(soundOnImage, Texture.class, param);
        }
        if (!GameApp.assets.isLoaded(soundOffImage)) {
            GameApp.assets.load(soundOffImage, Texture.class, param);
        }
        if (!GameApp.assets.isLoaded(musicOnImage)) {
            GameApp.assets.load(musicOnImage, Texture.class, param);
        }
        if (!GameApp.assets.isLoaded(musicOffImage)) {
            GameApp.assets.load(musicOffImage, Texture.class, param);
        }
        if (!GameApp.assets.isLoaded(facebookImage)) {
            GameApp.assets.load(facebookImage, Texture.class, param);
        }
        if (!GameApp.assets.isLoaded(rateImage)) {
            GameApp.assets.load(rateImage, Texture.class, param);
        }
        if (!GameApp.assets.isLoaded(twitterImage)) {
            GameApp.assets.load(twitterImage, Texture.class, param);
        }
        if (!GameApp.assets.isLoaded(leftImage)) {
            GameApp.assets.load(leftImage, Texture.class, param);
        }
        if (!GameApp.assets.isLoaded(rightImage)) {
            GameApp.assets.load(rightImage, Texture.class, param);
        }
        if (!GameApp.assets.isLoaded(playImage)) {
            GameApp.assets.load(playImage, Texture.class, param);
        }
        if (!GameApp.assets.isLoaded(multiplayerSliderImage)) {
            GameApp.assets.load(multiplayerSliderImage, Texture.class, param);
        }
        if (!GameApp.assets.isLoaded(multiplayerBalloonImage)) {
            GameApp.assets.load(multiplayerBalloonImage, Texture.class, param);
        }
        if (!GameApp.assets.isLoaded(singleplayerBalloonImage)) {
            GameApp.assets.load(singleplayerBalloonImage, Texture.class, param);
        }
        // Sounds and music use the load overload that takes the type first and passes no
        // parameter.
        if (!GameApp.assets.isLoaded(buttonPushSoundPath)) {
            GameApp.assets.load(Sound.class, buttonPushSoundPath);
        }
        if (!GameApp.assets.isLoaded(slideSoundPath)) {
            GameApp.assets.load(Sound.class, slideSoundPath);
        }

        // The new-item logo is passed to load only when the profile reports something incomplete or
        // new.
        if (saveManager.profile.hasShopNotice() || saveManager.profile.hasStorageNotice()) {
            if (!GameApp.assets.isLoaded(newLogoImage)) {
                GameApp.assets.load(newLogoImage, Texture.class, param);
            }
        }

        // This test runs after the assignment above, so it checks Home.mp3, not the previous
        // track.
        if (!GameApp.assets.isLoaded(musicPath)) {
            GameApp.assets.load(Music.class, musicPath);
        }

    }

    /**
     * Load clothes and shoes workspace image resources.
     *
     */
    public static void loadClothShoeShopTextures() {
        // Same shared button and cupboard paths as loadHairEyeShopTextures, with clothImages and
        // shoeImages in place of hair and eye. Both arrays must already be allocated by
        // loadStartTextures.
        itemPreviewBoxImage = "image/" + GameApp.imageFolder + "/room/ItemPreviewBox.png";
        buyImage = "image/" + GameApp.imageFolder + "/room/Buy.png";
        buyInactiveImage = "image/" + GameApp.imageFolder + "/room/BuyInactive.png";
        equipImage = "image/" + GameApp.imageFolder + "/room/Equip.png";
        resetImage = "image/" + GameApp.imageFolder + "/room/Reset.png";
        priceBoxImage = "image/" + GameApp.imageFolder + "/room/PriceBox.png";

        cupboardImage = "image/" + GameApp.imageFolder + "/room/CupboardOutfit.png";

        for (int i = 0; i < clothImages.length; i++) {
            // With itemCounts[2] = 2 the paths are shoppic/cloth/1.png and shoppic/cloth/2.png.
            clothImages[i] = "image/" + GameApp.imageFolder + "/shoppic/cloth/" + (i + 1) + ".png";
        }
        for (int i = 0; i < shoeImages.length; i++) {
            shoeImages[i] = "image/" + GameApp.imageFolder + "/shoppic/shoe/" + (i + 1) + ".png";
        }

        TextureLoader.TextureParameter param = new TextureLoader.TextureParameter();
        param.minFilter = Texture.TextureFilter.Linear;

        GameApp.assets.load(itemPreviewBoxImage, Texture.class, param);

        // Same choice as the hair and eye loader: inShop queues Buy and BuyInactive, otherwise
        // inStorage queues Equip, and with neither flag set none of the three is queued.
        if (RoomScreen.inShop) {
            GameApp.assets.load(buyImage, Texture.class, param);
            GameApp.assets.load(buyInactiveImage, Texture.class, param);
        } else if (RoomScreen.inStorage) {
            GameApp.assets.load(equipImage, Texture.class, param);
        }

        // These three are queued in both shop and storage mode.
        GameApp.assets.load(resetImage, Texture.class, param);
        GameApp.assets.load(priceBoxImage, Texture.class, param);
        GameApp.assets.load(cupboardImage, Texture.class, param);

        // Cloth and shoe images are queued on every call without an isLoaded test.
        for (int i = 0; i < clothImages.length; i++) {
            GameApp.assets.load(clothImages[i], Texture.class, param);
        }
        for (int i = 0; i < shoeImages.length; i++) {
            GameApp.assets.load(shoeImages[i], Texture.class, param);
        }

    }

    /**
     * Load power up workspace image resources.
     *
     */
    public static void loadPowerUpShopTextures() {
        // This loader sets no equip or reset path. It queues Buy and BuyInactive without looking
        // at the RoomScreen flags.
        itemPreviewBoxImage = "image/" + GameApp.imageFolder + "/room/ItemPreviewBox.png";
        itemPreviewBoxTitleImage = "image/" + GameApp.imageFolder + "/room/ItemPreviewBoxTitle.png";
        buyImage = "image/" + GameApp.imageFolder + "/room/Buy.png";
        buyInactiveImage = "image/" + GameApp.imageFolder + "/room/BuyInactive.png";
        priceBoxImage = "image/" + GameApp.imageFolder + "/room/PriceBox.png";
        itemCountImage = "image/" + GameApp.imageFolder + "/room/ItemCount.png";
        addItemImage = "image/" + GameApp.imageFolder + "/room/AddItem.png";
        addItemStopImage = "image/" + GameApp.imageFolder + "/room/AddItemStop.png";
        minusItemImage = "image/" + GameApp.imageFolder + "/room/MinusItem.png";
        minusItemStopImage = "image/" + GameApp.imageFolder + "/room/MinusItemStop.png";
        // The cupboard switches to Cupboard.png, replacing any outfit or stage cupboard path still
        // held in the shared field.
        cupboardImage = "image/" + GameApp.imageFolder + "/room/Cupboard.png";
        powerUpSlotImage = "image/" + GameApp.imageFolder + "/room/PowerUpSlot.png";
        powerUpSlotLockedImage = "image/" + GameApp.imageFolder + "/room/PowerUpSlotLocked.png";

        // powerUpImages must be allocated by loadStartTextures from itemCounts[4]. Entry i becomes
        // shoppic/powerup/(i + 1).png.
        for (int i = 0; i < powerUpImages.length; i++) {
            powerUpImages[i] = "image/" + GameApp.imageFolder + "/shoppic/powerup/" + (i + 1) + ".png";
        }

        TextureLoader.TextureParameter param = new TextureLoader.TextureParameter();
        param.minFilter = Texture.TextureFilter.Linear;

        // Thirteen fixed images are queued first, then one image per power-up.
        GameApp.assets.load(itemPreviewBoxImage, Texture.class, param);
        GameApp.assets.load(itemPreviewBoxTitleImage, Texture.class, param);
        GameApp.assets.load(buyImage, Texture.class, param);
        GameApp.assets.load(buyInactiveImage, Texture.class, param);
        GameApp.assets.load(priceBoxImage, Texture.class, param);
        GameApp.assets.load(itemCountImage, Texture.class, param);
        GameApp.assets.load(addItemImage, Texture.class, param);
        GameApp.assets.load(addItemStopImage, Texture.class, param);
        GameApp.assets.load(minusItemImage, Texture.class, param);
        GameApp.assets.load(minusItemStopImage, Texture.class, param);
        GameApp.assets.load(cupboardImage, Texture.class, param);
        GameApp.assets.load(powerUpSlotImage, Texture.class, param);
        GameApp.assets.load(powerUpSlotLockedImage, Texture.class, param);

        for (int i = 0; i < powerUpImages.length; i++) {
            GameApp.assets.load(powerUpImages[i], Texture.class, param);
        }

    }

    /**
     * Load room home page image resources.
     *
     */
    public static void loadRoomTextures() {
        // Every field assigned here is later passed to unload by disposeRoomTextures, most of them
        // without an isLoaded test.
        roomScreenImage = "image/" + GameApp.imageFolder + "/room/RoomScreen.png";

        backImage = "image/" + GameApp.imageFolder + "/room/Back.png";
        shopImage = "image/" + GameApp.imageFolder + "/room/Shop.png";
        storageImage = "image/" + GameApp.imageFolder + "/room/Storage.png";
        achievementImage = "image/" + GameApp.imageFolder + "/room/Achievement.png";
        leaderboardImage = "image/" + GameApp.imageFolder + "/room/Leaderboard.png";
        boxImage = "image/" + GameApp.imageFolder + "/room/Box.png";
        closeImage = "image/" + GameApp.imageFolder + "/room/Close.png";
        shopTitleImage = "image/" + GameApp.imageFolder + "/room/ShopTitle.png";
        storageTitleImage = "image/" + GameApp.imageFolder + "/room/StorageTitle.png";
        achievementTitleImage = "image/" + GameApp.imageFolder + "/room/AchievementTitle.png";
        moneyBoxImage = "image/" + GameApp.imageFolder + "/room/MoneyBox.png";
        // The coin image comes from the topbar folder rather than room, and disposeAllTextures
        // also unloads it.
        coinImage = "image/" + GameApp.imageFolder + "/topbar/Coin.png";
        selectedItemImage = "image/" + GameApp.imageFolder + "/room/SelectedItem.png";

        newLogoImage = "image/" + GameApp.imageFolder + "/room/NewLogo.png";
        soldOutImage = "image/" + GameApp.imageFolder + "/room/SoldOut.png";

        borderImage = "image/" + GameApp.imageFolder + "/room/Border.png";
        borderSelectedImage = "image/" + GameApp.imageFolder + "/room/BorderSelected.png";
        lockedImage = "image/" + GameApp.imageFolder + "/room/Locked.png";
        priceLabelImage = "image/" + GameApp.imageFolder + "/room/PriceLabel.png";

        // Builds and queues all eight standby parts plus the blink image. This needs boyPartCounts
        // from loadStartTextures.
        loadBoyTextures(0, -1);

        // Main tabs have five entries and alt tabs four. The two sets share the Face, Outfit and
        // PowerUp strings, so the second loop below tests paths the first loop already handled.
        tabIcons = new String[5];
        tabOpenIcons = new String[5];
        tabIconsAlt = new String[4];
        tabOpenIconsAlt = new String[4];
        tabIcons[0] = "image/" + GameApp.imageFolder + "/room/Face.png";
        tabIcons[1] = "image/" + GameApp.imageFolder + "/room/Outfit.png";
        tabIcons[2] = "image/" + GameApp.imageFolder + "/room/PowerUp.png";
        tabIcons[3] = "image/" + GameApp.imageFolder + "/room/Upgrade.png";
        tabIcons[4] = "image/" + GameApp.imageFolder + "/room/Money.png";
        tabOpenIcons[0] = "image/" + GameApp.imageFolder + "/room/FaceOpen.png";
        tabOpenIcons[1] = "image/" + GameApp.imageFolder + "/room/OutfitOpen.png";
        tabOpenIcons[2] = "image/" + GameApp.imageFolder + "/room/PowerUpOpen.png";
        tabOpenIcons[3] = "image/" + GameApp.imageFolder + "/room/UpgradeOpen.png";
        tabOpenIcons[4] = "image/" + GameApp.imageFolder + "/room/MoneyOpen.png";

        tabIconsAlt[0] = "image/" + GameApp.imageFolder + "/room/Face.png";
        tabIconsAlt[1] = "image/" + GameApp.imageFolder + "/room/Outfit.png";
        tabIconsAlt[2] = "image/" + GameApp.imageFolder + "/room/PowerUp.png";
        tabIconsAlt[3] = "image/" + GameApp.imageFolder + "/room/Environment.png";
        tabOpenIconsAlt[0] = "image/" + GameApp.imageFolder + "/room/FaceOpen.png";
        tabOpenIconsAlt[1] = "image/" + GameApp.imageFolder + "/room/OutfitOpen.png";
        tabOpenIconsAlt[2] = "image/" + GameApp.imageFolder + "/room/PowerUpOpen.png";
        tabOpenIconsAlt[3] = "image/" + GameApp.imageFolder + "/room/EnvironmentOpen.png";

        newLogoImage = "image/" + GameApp.imageFolder + "/room/NewLogo.png";

        // Sound paths carry no imageFolder segment, and the claim sound is a .wav file while the
        // other two are .mp3.
        buySoundPath = "sound/Buy.mp3";
        claimSoundPath = "sound/Claim.wav";
        itemSelectSoundPath = "sound/ItemSelect.mp3";

        // previousMusicPath takes the outgoing track, which is Home.mp3 when loadStartTextures ran
        // last, and roomMusicPath keeps the new Room.mp3.
        previousMusicPath = musicPath;
        musicPath = "music/Room.mp3";
        roomMusicPath = musicPath;

        TextureLoader.TextureParameter param = new TextureLoader.TextureParameter();
        param.minFilter = Texture.TextureFilter.Linear;

        // Every load here is behind an isLoaded test, so coming back to the room while its
        // textures are still loaded does not pass them to load again.
        if (!GameApp.assets.isLoaded(roomScreenImage)) {
            GameApp.assets.load(roomScreenImage, Texture.class, param);
        }
        if (!GameApp.assets.isLoaded(backImage)) {
            GameApp.assets.load(backImage, Texture.class, param);
        }
        if (!GameApp.assets.isLoaded(shopImage)) {
            GameApp.assets.load(shopImage, Texture.class, param);
        }
        if (!GameApp.assets.isLoaded(storageImage)) {
            GameApp.assets.load(storageImage, Texture.class, param);
        }
        if (!GameApp.assets.isLoaded(achievementImage)) {
            GameApp.assets.load(achievementImage, Texture.class, param);
        }
        if (!GameApp.assets.isLoaded(leaderboardImage)) {
            GameApp.assets.load(leaderboardImage, Texture.class, param);
        }
        if (!GameApp.assets.isLoaded(boxImage)) {
            GameApp.assets.load(boxImage, Texture.class, param);
        }
        if (!GameApp.assets.isLoaded(closeImage)) {
            GameApp.assets.load(closeImage, Texture.class, param);
        }
        if (!GameApp.assets.isLoaded(shopTitleImage)) {
            GameApp.assets.load(shopTitleImage, Texture.class, param);
        }
        if (!GameApp.assets.isLoaded(storageTitleImage)) {
            GameApp.assets.load(storageTitleImage, Texture.class, param);
        }
        if (!GameApp.assets.isLoaded(achievementTitleImage)) {
            GameApp.assets.load(achievementTitleImage, Texture.class, param);
        }
        if (!GameApp.assets.isLoaded(moneyBoxImage)) {
            GameApp.assets.load(moneyBoxImage, Texture.class, param);
        }
        if (!GameApp.assets.isLoaded(coinImage)) {
            GameApp.assets.load(coinImage, Texture.class, param);
        }
        if (!GameApp.assets.isLoaded(selectedItemImage)) {
            GameApp.assets.load(selectedItemImage, Texture.class, param);
        }
        // Unlike in loadStartTextures, the room loader queues the new-item logo here without
        // looking at the profile notices.
        if (!GameApp.assets.isLoaded(newLogoImage)) {
            GameApp.assets.load(newLogoImage, Texture.class, param);
        }
        if (!GameApp.assets.isLoaded(soldOutImage)) {
            GameApp.assets.load(soldOutImage, Texture.class, param);
        }

        if (!GameApp.assets.isLoaded(borderImage)) {
            GameApp.assets.load(borderImage, Texture.class, param);
        }
        if (!GameApp.assets.isLoaded(borderSelectedImage)) {
            GameApp.assets.load(borderSelectedImage, Texture.class, param);
        }
        if (!GameApp.assets.isLoaded(lockedImage)) {
            GameApp.assets.load(lockedImage, Texture.class, param);
        }
        if (!GameApp.assets.isLoaded(priceLabelImage)) {
            GameApp.assets.load(priceLabelImage, Texture.class, param);
        }
        // tabIcons and tabOpenIcons share the index i, so both arrays must have the same length.
        // The same holds for the alt pair in the next loop.
        for (int i = 0; i < tabIcons.length; i++) {
            if (!GameApp.assets.isLoaded(tabIcons[i])) {
                GameApp.assets.load(tabIcons[i], Texture.class, param);
            }

            if (!GameApp.assets.isLoaded(tabOpenIcons[i])) {
                GameApp.assets.load(tabOpenIcons[i], Texture.class, param);
            }
        }
        for (int i = 0; i < tabIconsAlt.length; i++) {
            if (!GameApp.assets.isLoaded(tabIconsAlt[i])) {
                GameApp.assets.load(tabIconsAlt[i], Texture.class, param);
            }

            if (!GameApp.assets.isLoaded(tabOpenIconsAlt[i])) {
                GameApp.assets.load(tabOpenIconsAlt[i], Texture.class, param);
            }
        }

        if (saveManager.profile.hasShopNotice() || saveManager.profile.hasStorageNotice()) {
            if (!GameApp.assets.isLoaded(newLogoImage)) {
                GameApp.assets.load(newLogoImage, Texture.class, param);
            }
        }

        // The sounds use the type-first overload with no parameter, like the start screen sounds.
        if (!GameApp.assets.isLoaded(buySoundPath)) {
            GameApp.assets.load(Sound.class, buySoundPath);
        }
        if (!GameApp.assets.isLoaded(claimSoundPath)) {
            GameApp.assets.load(Sound.class, claimSoundPath);
        }
        if (!GameApp.assets.isLoaded(itemSelectSoundPath)) {
            GameApp.assets.load(Sound.class, itemSelectSoundPath);
        }

        // This checks Room.mp3, the value assigned just above.
        if (!GameApp.assets.isLoaded(musicPath)) {
            GameApp.assets.load(Music.class, musicPath);
        }

    }

    /**
     * Load level workspace image resources.
     *
     */
    public static void loadStageShopTextures() {
        // This loader sets no preview box, price box or reset path, so those fields keep whatever
        // an earlier loader assigned. The cupboard becomes CupboardStage.png.
        buyImage = "image/" + GameApp.imageFolder + "/room/Buy.png";
        buyInactiveImage = "image/" + GameApp.imageFolder + "/room/BuyInactive.png";
        equipImage = "image/" + GameApp.imageFolder + "/room/Equip.png";
        itemPreviewBoxTitleImage = "image/" + GameApp.imageFolder + "/room/ItemPreviewBoxTitle.png";
        cupboardImage = "image/" + GameApp.imageFolder + "/room/CupboardStage.png";

        // The last slot always gets 9999.png instead of its number. With itemCounts[6] = 4 the
        // paths are 1.png, 2.png, 3.png and 9999.png, and a single-entry array gets only 9999.png.
        for (int i = 0; i < stageImages.length; i++) {
            if (i == stageImages.length - 1) {
                stageImages[i] = "image/" + GameApp.imageFolder + "/shoppic/stage/" + "9999.png";
            } else {
                stageImages[i] = "image/" + GameApp.imageFolder + "/shoppic/stage/" + (i + 1) + ".png";
            }
        }

        TextureLoader.TextureParameter param = new TextureLoader.TextureParameter();
        param.minFilter = Texture.TextureFilter.Linear;

        // The shop-versus-storage choice is the same as in the outfit loaders. Only the buttons
        // the branch picks are queued.
        if (RoomScreen.inShop) {
            GameApp.assets.load(buyImage, Texture.class, param);
            GameApp.assets.load(buyInactiveImage, Texture.class, param);
        } else if (RoomScreen.inStorage) {
            GameApp.assets.load(equipImage, Texture.class, param);

        }

        // The preview title, cupboard and stage images are queued in both modes.
        GameApp.assets.load(itemPreviewBoxTitleImage, Texture.class, param);
        GameApp.assets.load(cupboardImage, Texture.class, param);

        for (int i = 0; i < stageImages.length; i++) {
            GameApp.assets.load(stageImages[i], Texture.class, param);
        }
    }

    /**
     * Load upgrade workspace image resources.
     *
     */
    public static void loadUpgradeShopTextures() {
        // upgradeImages must have been sized by loadStartTextures from itemCounts[5]. As in the
        // other shop loaders, each path is passed to load without an isLoaded test.
        itemPreviewBoxImage = "image/" + GameApp.imageFolder + "/room/ItemPreviewBox.png";
        itemPreviewBoxTitleImage = "image/" + GameApp.imageFolder + "/room/ItemPreviewBoxTitle.png";
        buyImage = "image/" + GameApp.imageFolder + "/room/Buy.png";
        buyInactiveImage = "image/" + GameApp.imageFolder + "/room/BuyInactive.png";
        priceBoxImage = "image/" + GameApp.imageFolder + "/room/PriceBox.png";
        cupboardImage = "image/" + GameApp.imageFolder + "/room/Cupboard.png";
        upgradeBoxImage = "image/" + GameApp.imageFolder + "/room/UpgradeBox.png";

        for (int i = 0; i < upgradeImages.length; i++) {
            // Index 0 maps to shoppic/upgrade/1.png. With itemCounts[5] = 2 the last path is
            // shoppic/upgrade/2.png.
            upgradeImages[i] = "image/" + GameApp.imageFolder + "/shoppic/upgrade/" + (i + 1) + ".png";
        }

        TextureLoader.TextureParameter param = new TextureLoader.TextureParameter();
        param.minFilter = Texture.TextureFilter.Linear;

        GameApp.assets.load(itemPreviewBoxImage, Texture.class, param);
        GameApp.assets.load(itemPreviewBoxTitleImage, Texture.class, param);
        GameApp.assets.load(buyImage, Texture.class, param);
        GameApp.assets.load(buyInactiveImage, Texture.class, param);
        GameApp.assets.load(priceBoxImage, Texture.class, param);
        GameApp.assets.load(cupboardImage, Texture.class, param);
        // The upgrade box is the only image particular to this loader, and its disposer unloads it
        // by the same field.
        GameApp.assets.load(upgradeBoxImage, Texture.class, param);

        for (int i = 0; i < upgradeImages.length; i++) {
            GameApp.assets.load(upgradeImages[i], Texture.class, param);
        }
    }

    /**
     *  Dispose achievement images
     *
     */
    public static void disposeAchievementTextures() {
        // Every unload call here is guarded by isLoaded, so this can run after a partial load or none at all.
        if (GameApp.assets.isLoaded(achievementRowImage)) {
            // The four fixed images are unloaded by the field values the last
            // loadAchievementTextures call stored.
            GameApp.assets.unload(achievementRowImage);
        }
        if (GameApp.assets.isLoaded(achievementStarImage)) {
            GameApp.assets.unload(achievementStarImage);
        }
        if (GameApp.assets.isLoaded(redeemImage)) {
            GameApp.assets.unload(redeemImage);
        }
        if (GameApp.assets.isLoaded(redeemedImage)) {
            GameApp.assets.unload(redeemedImage);
        }

        // achievementImages is null until loadAchievementTextures first runs.
        // achievementKeyImages is allocated in the same place with the same length, so indexing
        // it with i stays in range.
        if (achievementImages != null) {
            for (int i = 0; i < achievementImages.length; i++) {
                if (GameApp.assets.isLoaded(achievementImages[i])) {
                    GameApp.assets.unload(achievementImages[i]);
                }
                if (GameApp.assets.isLoaded(achievementKeyImages[i])) {
                    GameApp.assets.unload(achievementKeyImages[i]);
                }
            }
        }

    }

    /**
     *  Dispose boy character image
     *  @param poseChange Selected pose image
     *  @param partChange Selected part image
     *
     */
    public static void disposeBoyTextures(int poseChange, int partChange) {
        // Takes the same filters as loadBoyTextures: negative for all poses or parts, 0 up for
        // one. boyPartImages must already have been allocated by loadBoyTextures, or the indexing
        // throws a NullPointerException. Paths come from boyPartImages as last stored, so changes
        // to boyPartCounts after loading do not change which paths are passed to unload.
        for (int i = 0; i < 6; i++) {
            if (poseChange > -1) {
                if (poseChange != i) {
                    continue;
                }
            }

            for (int j = 0; j < 8; j++) {
                if (partChange > -1) {
                    if (partChange != j) {
                        continue;
                    }
                }
                // Each selected cell is tested with isLoaded. Cells a filtered load never rebuilt
                // still hold older paths, and those are what get passed here.
                if (GameApp.assets.isLoaded(boyPartImages[i][j])) {
                    GameApp.assets.unload(boyPartImages[i][j]);
                }
                // The blink image is unloaded only together with the standby eye. A filter that
                // excludes pose 0 or part 7 leaves it loaded.
                if (i == 0 && j == 7) {
                    if (GameApp.assets.isLoaded(blinkImage)) {
                        GameApp.assets.unload(blinkImage);
                    }
                }
            }
        }
    }

    /**
     *  Dispose hair and eye shop images
     *
     */
    public static void disposeHairEyeShopTextures() {
        // Buy, BuyInactive and Equip are all tested regardless of which ones the loader chose, and
        // the isLoaded test skips the others.
        if (GameApp.assets.isLoaded(itemPreviewBoxImage)) {
            // The field values used here come from the last loader that set them. Running another
            // shop loader in between changes which paths this method sees.
            GameApp.assets.unload(itemPreviewBoxImage);
        }
        if (GameApp.assets.isLoaded(buyImage)) {
            GameApp.assets.unload(buyImage);
        }
        if (GameApp.assets.isLoaded(buyInactiveImage)) {
            GameApp.assets.unload(buyInactiveImage);
        }
        if (GameApp.assets.isLoaded(equipImage)) {
            GameApp.assets.unload(equipImage);
        }
        if (GameApp.assets.isLoaded(priceBoxImage)) {
            GameApp.assets.unload(priceBoxImage);
        }
        if (GameApp.assets.isLoaded(resetImage)) {
            GameApp.assets.unload(resetImage);
        }
        // cupboardImage matches CupboardOutfit only if an outfit loader was the last shop loader
        // to run.
        if (GameApp.assets.isLoaded(cupboardImage)) {
            GameApp.assets.unload(cupboardImage);
        }

        // hairImages and eyeImages stay null until loadStartTextures allocates them, hence these
        // checks.
        if (hairImages != null) {
            for (int i = 0; i < hairImages.length; i++) {
                if (GameApp.assets.isLoaded(hairImages[i])) {
                    GameApp.assets.unload(hairImages[i]);
                }
            }
        }
        if (eyeImages != null) {
            for (int i = 0; i < eyeImages.length; i++) {
                if (GameApp.assets.isLoaded(eyeImages[i])) {
                    GameApp.assets.unload(eyeImages[i]);
                }
            }
        }
    }

    /**
     *  Dispose all image resources.
     *
     */
    public static void disposeAllTextures() {
        // Each path is tested with isLoaded before unload, but the arrays are indexed directly.
        // platformImages and fakePlatformImages need at least three entries, powerUpImages at
        // least six and revivalImages at least two, or this throws.
        if (GameApp.assets.isLoaded(wallBackgroundImage)) {
            GameApp.assets.unload(wallBackgroundImage);
        }
        if (GameApp.assets.isLoaded(platformStartImage)) {
            GameApp.assets.unload(platformStartImage);
        }
        // The loop bound is a fixed 3 rather than the length of either array.
        for (int i = 0; i < 3; i++) {
            if (GameApp.assets.isLoaded(platformImages[i])) {
                GameApp.assets.unload(platformImages[i]);
            }
            if (GameApp.assets.isLoaded(fakePlatformImages[i])) {
                GameApp.assets.unload(fakePlatformImages[i]);
            }
        }
        if (GameApp.assets.isLoaded(girlImage)) {
            GameApp.assets.unload(girlImage);
        }
        if (GameApp.assets.isLoaded(grandmaImage)) {
            GameApp.assets.unload(grandmaImage);
        }
        if (GameApp.assets.isLoaded(redCoinImage)) {
            GameApp.assets.unload(redCoinImage);
        }
        if (GameApp.assets.isLoaded(goldenCoinImage)) {
            GameApp.assets.unload(goldenCoinImage);
        }

        if (GameApp.assets.isLoaded(topBarImage)) {
            GameApp.assets.unload(topBarImage);
        }
        if (GameApp.assets.isLoaded(loveImage)) {
            GameApp.assets.unload(loveImage);
        }
        if (GameApp.assets.isLoaded(loveBreakImage)) {
            GameApp.assets.unload(loveBreakImage);
        }
        if (GameApp.assets.isLoaded(loveMeterEmptyImage)) {
            GameApp.assets.unload(loveMeterEmptyImage);
        }
        if (GameApp.assets.isLoaded(loveMeterImage)) {
            GameApp.assets.unload(loveMeterImage);
        }

        // The coin image belongs to the room set and playImage, further down, to the start set.
        // Their loaders' isLoaded tests let them be queued again after this.
        if (GameApp.assets.isLoaded(coinImage)) {
            GameApp.assets.unload(coinImage);
        }
        if (GameApp.assets.isLoaded(imagePathK0)) {
            GameApp.assets.unload(imagePathK0);
        }
        if (GameApp.assets.isLoaded(imagePathM0)) {
            GameApp.assets.unload(imagePathM0);
        }
        if (GameApp.assets.isLoaded(imagePathL0)) {
            GameApp.assets.unload(imagePathL0);
        }
        if (GameApp.assets.isLoaded(imagePathN0)) {
            GameApp.assets.unload(imagePathN0);
        }
        if (GameApp.assets.isLoaded(imagePathO0)) {
            GameApp.assets.unload(imagePathO0);
        }
        if (GameApp.assets.isLoaded(imagePathP0)) {
            GameApp.assets.unload(imagePathP0);
        }
        if (GameApp.assets.isLoaded(imagePathQ0)) {
            GameApp.assets.unload(imagePathQ0);
        }
        if (GameApp.assets.isLoaded(imagePathR0)) {
            GameApp.assets.unload(imagePathR0);
        }

        if (GameApp.assets.isLoaded(imagePathS0)) {
            GameApp.assets.unload(imagePathS0);
        }
        if (GameApp.assets.isLoaded(imagePathT0)) {
            GameApp.assets.unload(imagePathT0);
        }
        if (GameApp.assets.isLoaded(imagePathU0b)) {
            GameApp.assets.unload(imagePathU0b);
        }
        if (GameApp.assets.isLoaded(imagePathA1)) {
            GameApp.assets.unload(imagePathA1);
        }
        if (GameApp.assets.isLoaded(imagePathX1)) {
            GameApp.assets.unload(imagePathX1);
        }

        if (GameApp.assets.isLoaded(imagePathB1)) {
            GameApp.assets.unload(imagePathB1);
        }
        if (GameApp.assets.isLoaded(imagePathC1)) {
            GameApp.assets.unload(imagePathC1);
        }
        if (GameApp.assets.isLoaded(imagePathD1)) {
            GameApp.assets.unload(imagePathD1);
        }
        if (GameApp.assets.isLoaded(imagePathE1)) {
            GameApp.assets.unload(imagePathE1);
        }
        if (GameApp.assets.isLoaded(imagePathG1)) {
            GameApp.assets.unload(imagePathG1);
        }
        if (GameApp.assets.isLoaded(imagePathH1)) {
            GameApp.assets.unload(imagePathH1);
        }
        if (GameApp.assets.isLoaded(imagePathI1)) {
            GameApp.assets.unload(imagePathI1);
        }
        if (GameApp.assets.isLoaded(imagePathR)) {
            GameApp.assets.unload(imagePathR);
        }

        if (GameApp.assets.isLoaded(imagePathX)) {
            GameApp.assets.unload(imagePathX);
        }
        if (GameApp.assets.isLoaded(imagePathB0)) {
            GameApp.assets.unload(imagePathB0);
        }
        if (GameApp.assets.isLoaded(imagePathDl0)) {
            GameApp.assets.unload(imagePathDl0);
        }
        if (GameApp.assets.isLoaded(imagePathM1)) {
            GameApp.assets.unload(imagePathM1);
        }
        // Only power-up indexes 4 and 5 are unloaded here. Both come from the paths
        // loadPowerUpShopTextures stored.
        if (GameApp.assets.isLoaded(powerUpImages[4])) {
            GameApp.assets.unload(powerUpImages[4]);
        }

        if (GameApp.assets.isLoaded(imagePathE0)) {
            GameApp.assets.unload(imagePathE0);
        }
        if (GameApp.assets.isLoaded(imagePathF0)) {
            GameApp.assets.unload(imagePathF0);
        }
        if (GameApp.assets.isLoaded(imagePathG0)) {
            GameApp.assets.unload(imagePathG0);
        }
        if (GameApp.assets.isLoaded(imagePathH0)) {
            GameApp.assets.unload(imagePathH0);
        }

        // The redeemed image belongs to the achievement set, and disposeAchievementTextures also
        // tests it. Both methods guard its unload with isLoaded.
        if (GameApp.assets.isLoaded(redeemedImage)) {
            GameApp.assets.unload(redeemedImage);
        }
        if (GameApp.assets.isLoaded(playImage)) {
            GameApp.assets.unload(playImage);
        }

        if (GameApp.assets.isLoaded(imagePathYs)) {
            GameApp.assets.unload(imagePathYs);
        }
        if (GameApp.assets.isLoaded(imagePathI0)) {
            GameApp.assets.unload(imagePathI0);
        }
        if (GameApp.assets.isLoaded(imagePathJ0)) {
            GameApp.assets.unload(imagePathJ0);
        }
        if (GameApp.assets.isLoaded(imagePathW0)) {
            GameApp.assets.unload(imagePathW0);
        }
        if (GameApp.assets.isLoaded(imagePathX0)) {
            GameApp.assets.unload(imagePathX0);
        }
        if (GameApp.assets.isLoaded(powerUpImages[5])) {
            GameApp.assets.unload(powerUpImages[5]);
        }

        // A path reaches unload here only if the manager still reports it loaded after the earlier
        // calls.
        if (GameApp.assets.isLoaded(imagePathE0)) {
            GameApp.assets.unload(imagePathE0);
        }
        if (GameApp.assets.isLoaded(imagePathY1)) {
            GameApp.assets.unload(imagePathY1);
        }
        if (GameApp.assets.isLoaded(imagePathZ1)) {
            GameApp.assets.unload(imagePathZ1);
        }

        if (GameApp.assets.isLoaded(imagePathL1)) {
            GameApp.assets.unload(imagePathL1);
        }
        if (GameApp.assets.isLoaded(imagePathJ1)) {
            GameApp.assets.unload(imagePathJ1);
        }
        if (GameApp.assets.isLoaded(imagePathK1)) {
            GameApp.assets.unload(imagePathK1);
        }

        // Only the first two revival paths are handled.
        if (GameApp.assets.isLoaded(revivalImages[0])) {
            GameApp.assets.unload(revivalImages[0]);
        }
        if (GameApp.assets.isLoaded(revivalImages[1])) {
            GameApp.assets.unload(revivalImages[1]);
        }

        // Only the current musicPath is passed to unload. The track kept in previousMusicPath is left
        // as it is.
        if (GameApp.assets.isLoaded(musicPath)) {
            GameApp.assets.unload(musicPath);
        }

        // Passing -1 for both filters tests all 48 boy cells plus the blink image, so
        // boyPartImages must already be allocated.
        disposeBoyTextures(-1, -1);
    }

    /**
     *  Dispose clothes and shoes shop images
     *
     */
    public static void disposeClothShoeShopTextures() {

        // Covers the shared shop buttons, the cupboard and the cloth and shoe images.
        if (GameApp.assets.isLoaded(itemPreviewBoxImage)) {
            // As in the hair and eye disposer, Buy, BuyInactive and Equip are all tested, and
            // isLoaded skips whichever ones were never queued.
            GameApp.assets.unload(itemPreviewBoxImage);
        }
        if (GameApp.assets.isLoaded(buyImage)) {
            GameApp.assets.unload(buyImage);
        }
        if (GameApp.assets.isLoaded(buyInactiveImage)) {
            GameApp.assets.unload(buyInactiveImage);
        }
        if (GameApp.assets.isLoaded(equipImage)) {
            GameApp.assets.unload(equipImage);
        }

        if (GameApp.assets.isLoaded(priceBoxImage)) {
            GameApp.assets.unload(priceBoxImage);
        }
        if (GameApp.assets.isLoaded(resetImage)) {
            GameApp.assets.unload(resetImage);
        }
        if (GameApp.assets.isLoaded(cupboardImage)) {
            GameApp.assets.unload(cupboardImage);
        }
        // clothImages and shoeImages are indexed without a null check, unlike the hair, eye,
        // power-up, stage and upgrade arrays, so loadStartTextures must have allocated them.
        for (int i = 0; i < clothImages.length; i++) {
            if (GameApp.assets.isLoaded(clothImages[i])) {
                GameApp.assets.unload(clothImages[i]);
            }
        }
        for (int i = 0; i < shoeImages.length; i++) {
            if (GameApp.assets.isLoaded(shoeImages[i])) {
                GameApp.assets.unload(shoeImages[i]);
            }
        }
    }

    /**
     *  Dispose power up shop image
     *
     */
    public static void disposePowerUpShopTextures() {

        // Mirrors loadPowerUpShopTextures path for path, with each unload call guarded by isLoaded.
        if (GameApp.assets.isLoaded(itemPreviewBoxImage)) {
            GameApp.assets.unload(itemPreviewBoxImage);
        }
        if (GameApp.assets.isLoaded(itemPreviewBoxTitleImage)) {
            GameApp.assets.unload(itemPreviewBoxTitleImage);
        }
        if (GameApp.assets.isLoaded(buyImage)) {
            GameApp.assets.unload(buyImage);
        }
        if (GameApp.assets.isLoaded(buyInactiveImage)) {
            GameApp.assets.unload(buyInactiveImage);
        }
        if (GameApp.assets.isLoaded(priceBoxImage)) {
            GameApp.assets.unload(priceBoxImage);
        }
        if (GameApp.assets.isLoaded(itemCountImage)) {
            GameApp.assets.unload(itemCountImage);
        }
        if (GameApp.assets.isLoaded(addItemImage)) {
            GameApp.assets.unload(addItemImage);
        }
        if (GameApp.assets.isLoaded(addItemStopImage)) {
            GameApp.assets.unload(addItemStopImage);
        }
        if (GameApp.assets.isLoaded(minusItemImage)) {
            GameApp.assets.unload(minusItemImage);
        }
        if (GameApp.assets.isLoaded(minusItemStopImage)) {
            GameApp.assets.unload(minusItemStopImage);
        }
        // The cupboard field may hold another shop's cupboard path if a different shop loader ran
        // after loadPowerUpShopTextures.
        if (GameApp.assets.isLoaded(cupboardImage)) {
            GameApp.assets.unload(cupboardImage);
        }
        if (GameApp.assets.isLoaded(powerUpSlotImage)) {
            GameApp.assets.unload(powerUpSlotImage);
        }
        if (GameApp.assets.isLoaded(powerUpSlotLockedImage)) {
            GameApp.assets.unload(powerUpSlotLockedImage);
        }
        // powerUpImages stays null until loadStartTextures allocates it.
        if (powerUpImages != null) {

            for (int i = 0; i < powerUpImages.length; i++) {
                if (GameApp.assets.isLoaded(powerUpImages[i])) {
                    GameApp.assets.unload(powerUpImages[i]);
                }
            }
        }
    }

    /**
     *  Dispose room home page images
     * @param poseChange 0 to also dispose all boy character images
     */
    public static void disposeRoomTextures(int poseChange) {
        // Only 0 triggers disposal of the boy, and then all six poses and eight parts are
        // disposed, not just standby. Any other value leaves every boy part loaded.
        if (poseChange == 0) {
            disposeBoyTextures(-1, -1);
        }

        // These calls take the fields as they stand, without an isLoaded test. loadRoomTextures assigns
        // every one of them, so it has to have run first.
        GameApp.assets.unload(roomScreenImage);
        GameApp.assets.unload(backImage);
        GameApp.assets.unload(shopImage);
        GameApp.assets.unload(storageImage);
        GameApp.assets.unload(achievementImage);
        GameApp.assets.unload(leaderboardImage);
        GameApp.assets.unload(boxImage);
        GameApp.assets.unload(closeImage);
        GameApp.assets.unload(shopTitleImage);
        GameApp.assets.unload(storageTitleImage);
        GameApp.assets.unload(achievementTitleImage);
        GameApp.assets.unload(moneyBoxImage);
        // coinImage is also unloaded by disposeAllTextures. Here it is unloaded whether or not
        // that method ran first.
        GameApp.assets.unload(coinImage);
        GameApp.assets.unload(selectedItemImage);
        GameApp.assets.unload(newLogoImage);
        GameApp.assets.unload(soldOutImage);

        GameApp.assets.unload(borderImage);
        GameApp.assets.unload(borderSelectedImage);
        GameApp.assets.unload(lockedImage);
        GameApp.assets.unload(priceLabelImage);

        // The main tabs are unloaded unguarded, while the alt tabs below are guarded. Because the
        // first three alt strings equal main ones, their isLoaded tests run after those paths have
        // already been passed to unload.
        for (int i = 0; i < tabIcons.length; i++) {
            GameApp.assets.unload(tabIcons[i]);
            GameApp.assets.unload(tabOpenIcons[i]);
        }
        for (int i = 0; i < tabIconsAlt.length; i++) {
            if (GameApp.assets.isLoaded(tabIconsAlt[i])) {
                GameApp.assets.unload(tabIconsAlt[i]);
            }
            if (GameApp.assets.isLoaded(tabOpenIconsAlt[i])) {
                GameApp.assets.unload(tabOpenIconsAlt[i]);
            }
        }

        // newLogoImage was already passed to unload above. This guarded call runs only if the
        // manager still reports it loaded.
        if (GameApp.assets.isLoaded(newLogoImage)) {
            GameApp.assets.unload(newLogoImage);
        }

        // The sounds are unloaded unguarded, using the paths loadRoomTextures assigned.
        GameApp.assets.unload(buySoundPath);
        GameApp.assets.unload(claimSoundPath);
        GameApp.assets.unload(itemSelectSoundPath);

        // musicPath is whatever the last loader set. It is Room.mp3 only if loadRoomTextures was
        // the last to change it.
        GameApp.assets.unload(musicPath);
    }

    /**
     *  Dispose level shop image
     *
     */
    public static void disposeStageShopTextures() {
        // Mirrors loadStageShopTextures, with each unload call guarded by isLoaded.
        if (GameApp.assets.isLoaded(buyImage)) {
            GameApp.assets.unload(buyImage);
        }
        if (GameApp.assets.isLoaded(buyInactiveImage)) {
            GameApp.assets.unload(buyInactiveImage);
        }
        // Equip is tested even when the shop branch of the loader queued Buy and BuyInactive
        // instead.
        if (GameApp.assets.isLoaded(equipImage)) {
            GameApp.assets.unload(equipImage);
        }
        if (GameApp.assets.isLoaded(itemPreviewBoxTitleImage)) {
            GameApp.assets.unload(itemPreviewBoxTitleImage);
        }

        // The cupboard matches CupboardStage only if the stage loader was the last to set it.
        if (GameApp.assets.isLoaded(cupboardImage)) {
            GameApp.assets.unload(cupboardImage);
        }

        // stageImages stays null until loadStartTextures allocates it.
        if (stageImages != null) {
            for (int i = 0; i < stageImages.length; i++) {
                if (GameApp.assets.isLoaded(stageImages[i])) {
                    GameApp.assets.unload(stageImages[i]);
                }
            }
        }
    }

    /**
     *  Dispose upgrade shop images
     *
     */
    public static void disposeUpgradeShopTextures() {

        // Mirrors loadUpgradeShopTextures, with each unload call guarded by isLoaded.
        if (GameApp.assets.isLoaded(itemPreviewBoxImage)) {
            GameApp.assets.unload(itemPreviewBoxImage);
        }
        if (GameApp.assets.isLoaded(itemPreviewBoxTitleImage)) {
            GameApp.assets.unload(itemPreviewBoxTitleImage);
        }
        if (GameApp.assets.isLoaded(buyImage)) {
            GameApp.assets.unload(buyImage);
        }
        if (GameApp.assets.isLoaded(buyInactiveImage)) {
            GameApp.assets.unload(buyInactiveImage);
        }

        if (GameApp.assets.isLoaded(priceBoxImage)) {
            GameApp.assets.unload(priceBoxImage);
        }
        if (GameApp.assets.isLoaded(cupboardImage)) {
            GameApp.assets.unload(cupboardImage);
        }
        // The upgrade box is set only by loadUpgradeShopTextures, so this path always comes from
        // that loader.
        if (GameApp.assets.isLoaded(upgradeBoxImage)) {
            GameApp.assets.unload(upgradeBoxImage);
        }

        // upgradeImages is null until loadStartTextures allocates it, hence the check before
        // looping.
        if (upgradeImages != null) {
            for (int i = 0; i < upgradeImages.length; i++) {
                if (GameApp.assets.isLoaded(upgradeImages[i])) {
                    GameApp.assets.unload(upgradeImages[i]);
                }
            }
        }
    }
}
