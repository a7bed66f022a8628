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

    /**
     * Every field here is a path string, a path array or a table reference held as shared static
     * state. Loaders assign a path and pass it to GameApp.assets, and the matching dispose method
     * reads the same field again. A field must therefore still hold the loaded path when its
     * dispose method runs.
     */
    public static String imagePathA;
    public static String shopImage;
    public static String imagePathA1;
    public static String imagePathB;

    public static String imagePathB1;
    public static String imagePathC;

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
    public static String imagePathJ;
    public static String imagePathJ1;
    public static String imagePathK;
    public static String imagePathK1;
    public static String[] imagePathL;
    public static String imagePathL1;
    public static String[] imagePathM;
    public static String imagePathM1;
    public static String imagePathN;
    public static String imagePathO;
    public static String imagePathP;
    public static String imagePathQ;
    public static String imagePathR;
    public static String imagePathR1;
    /**
     * Indexed [pose][part], with poses 0..5 and parts 0..7 in the order of the switches in
     * loadBoyTextures. It is allocated once at 6 by 8 and kept. A call limited to one pose or part
     * leaves the other entries from earlier calls in place.
     */
    public static String[][] boyPartImages;

    public static String selectedItemImage;
    public static String imagePathV;
    public static String imagePathW;
    public static String imagePathX;
    public static String imagePathY;
    public static String imagePathZ;
    public static String imagePathLa;
    public static String imagePathLowerA;
    public static String imagePathB0;
    public static String borderImage;
    public static String coinImage;
    public static String borderSelectedImage;
    public static String imagePathD;
    public static String imagePathDl0;
    public static String lockedImage;
    public static String[] cloudImages;
    public static String imagePathE0;
    public static String priceLabelImage;
    public static String starImage;
    public static String imagePathF0;
    public static String[] hairImages;
    public static String imagePathG0;
    public static String[] eyeImages;
    public static String imagePathH0;
    public static String[] clothImages;
    public static String imagePathI0;
    public static String[] shoeImages;
    public static String imagePathJ0;
    public static String[] powerUpImages;
    public static String imagePathK0;
    public static String[] upgradeImages;
    public static String imagePathL0;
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

    public static String[] achievementImages;
    public static String[] achievementKeyImages;
    public static String[] achievementKeyImagesAlt;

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
    public static String[] tabIcons;
    public static String[] tabOpenIcons;
    public static String[] tabIconsAlt;
    public static String[] tabOpenIconsAlt;
    public static String boxImage;
    public static String itemCountImage;
    public static String soldOutImage;
    public static String upgradeBoxImage;
    public static String powerUpSlotImage;
    public static String powerUpSlotLockedImage;
    public static String musicPath;
    public static String buySoundPath;
    public static String itemSelectSoundPath;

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
    public static String imagePathDl;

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
    public static String logoImage;
    public static String barImage;
    public static String bubbleImage;
    public static String profileImageAlt;
    public static String[] checkpointImagePaths;
    public static String bodyImage;
    public static String girlImagePath;
    public static String grandmaImagePath;
    public static String firstCoinImagePath;
    public static String secondCoinImagePath;
    public static String frozenImagePath;
    public static String bannerImagePath;
    public static String bgImage;
    public static String turnImage;
    public static String turn2Image;
    public static String swapImage;
    public static String bannerImage;
    public static String sideImage;
    public static String coinPanelImage;
    public static String playerPanelImage;
    public static String crownImage;
    public static String nameImage;
    public static String resultPanelImage;
    public static String pulseImage;
    public static String coinIconImage;
    public static String infoIconImage;
    public static String dialogPanelImage;
    public static String typeOneImage;
    public static String typeTwoImage;
    public static String typeThreeImage;
    public static String typeFourImage;
    public static String typeFiveImage;
    public static String typeSixSizeImage;
    public static String typeSevenImage;
    public static String typeEightImage;
    public static String typeNineImage;
    public static String typeEighteenImage;
    public static String highlightImage;
    public static String centerImage;
    public static String shortListSizeImage;
    public static String longListSizeImage;
    public static String hitSoundPath;
    public static String coinSoundPath;
    public static String refillSoundPath;
    public static String boostSoundPath;
    public static String landSoundPath;
    public static String fallSoundPath;
    public static String chimeSoundPath;
    public static String spikeSoundPath;
    public static String jumpSoundPath;
    public static String bounceSoundPath;
    public static String endSoundPath;
    public static String clickSoundPath;
    public static String winSoundPath;
    public static String tickSoundPath;
    public static String pulseSoundFile;
    public static String countSoundFile;
    public static String chimeSoundFile;
    public static String tickSoundFile;
    public static String secondBadgeImage;
    public static String glowImage;
    public static String frameImage;
    public static String cursorImage;
    public static String annulusImage;
    public static String annulusStopImage;
    public static String levelButtonUpSoundPath;
    public static String levelButtonDownSoundPath;
    public static String energySoundPath;
    public static String statusChangeSoundPath;
    public static String achieveSoundPath;
    public static String roomMusicPath;

    /**
     * achievementTable, itemTable and gameState have to be assigned before the loader that reads
     * them runs. The loaders dereference them without null checks.
     */
    public static SaveManager achievementTable;
    public static SaveManager itemTable;
    public static SaveManager gameState;
    /** Other names of achievementTable, itemTable and gameState, set beside them. */
    public static SaveManager achievementCatalog;
    public static SaveManager itemCatalog;
    public static SaveManager saveManager;

    /**
     * One image number per boy part, indexed like the part switch in loadBoyTextures.
     * loadStartTextures fills it, so it has to run before loadBoyTextures.
     */
    public static int[] boyPartCounts;

    /**
     * Load achievement image resources.
     *
     */
    public static void loadAchievementTextures() {
        // Builds 21 numbered achievement paths plus four fixed ones and passes each to W with a
        // Linear parameter. achievementTable must hold at least 21 achievements, because
        // getAchievement is called for indexes 0 to 20.
        achievementRowImage = "image/" + GameApp.imageVersion + "/achievementpic/AchievementRow.png";
        achievementStarImage = "image/" + GameApp.imageVersion + "/achievementpic/AchievementStar.png";
        redeemImage = "image/" + GameApp.imageVersion + "/achievementpic/Redeem.png";
        redeemedImage = "image/" + GameApp.imageVersion + "/achievementpic/Redeemed.png";

        // one entry per achievement
        achievementImages = new String[21];
        achievementKeyImagesAlt = new String[21];
        for (int i = 0; i < achievementImages.length; i++) {
            // Files are numbered from 1: index 0 gives "achievementpic/1.png" and index 20 gives
            // "achievementpic/21.png".
            achievementImages[i] = "image/" + GameApp.imageVersion + "/achievementpic/" + (i + 1) + ".png";
            // Only reward type 2 gets a key image, and keyIndex picks the file: keyIndex 3 gives
            // "achievementpic/Key3.png".
            if (achievementTable.statistics.getAchievement(i).rewardType == 2) {
                achievementKeyImagesAlt[i] = "image/" + GameApp.imageVersion + "/achievementpic/Key" + achievementTable.statistics.getAchievement(i).keyIndex + ".png";
            } else {
                achievementKeyImagesAlt[i] = "";
            }
        }

        // The same TextureParameter, holding Texture.TextureFilter.Linear, is passed to every W
        // call below.
        TextureLoader.TextureParameter param = new TextureLoader.TextureParameter();
        param.c = Texture.TextureFilter.Linear;

        GameApp.assets.W(achievementRowImage, Texture.class, param);
        GameApp.assets.W(achievementStarImage, Texture.class, param);
        GameApp.assets.W(redeemImage, Texture.class, param);
        GameApp.assets.W(redeemedImage, Texture.class, param);

        for (int i = 0; i < achievementImages.length; i++) {
            GameApp.assets.W(achievementImages[i], Texture.class, param);
            // The reward type test is repeated so that only achievements that received a key path
            // are passed to W.
            if (achievementTable.statistics.getAchievement(i).rewardType == 2) {
                GameApp.assets.W(achievementKeyImagesAlt[i], Texture.class, param);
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
        // A negative poseChange or partChange covers every pose or part. A value from 0 up limits
        // the work to that one index, and a value above 5 or 7 matches nothing. For example, (0,
        // -1) handles the eight standby parts and (-1, 5) the hair of all six poses. The array is
        // created only on the first call, so paths for poses and parts outside the filter survive.
        if (boyPartImages == null) {
            boyPartImages = new String[6][8];
        }
        String poseName = "standby";
        String partName = "foot";

        // Blink exists only for the standby pose. It is loaded and disposed together with entry
        // [0][7], the standby eye.
        blinkImage = "image/" + GameApp.imageVersion + "/boy/standby/eye/Blink.png";

        for (int i = 0; i < 6; i++) {
            if (poseChange > -1) {
                if (poseChange != i) {
                    continue;
                }
            }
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
                // "image/<imageVersion>/boy/jump/cloth/4.png".
                boyPartImages[i][j] = "image/" + GameApp.imageVersion + "/boy/" + poseName + "/" + partName + "/" + boyPartCounts[j] + ".png";

                // Some poses reuse the standby art for certain parts. Love reuses it for foot,
                // shoe and hair; contempt for foot, cloth, shoe and hair; die for foot and shoe.
                // Love hair with count 3 reads ".../boy/standby/hair/3.png".
                if (i == 2) {
                    if (j == 1 || j == 3 || j == 5) {
                        boyPartImages[i][j] = "image/" + GameApp.imageVersion + "/boy/standby/" + partName + "/" + boyPartCounts[j] + ".png";
                    }
                } else if (i == 3) {
                    if (j == 1 || j == 2 || j == 3 || j == 5) {
                        boyPartImages[i][j] = "image/" + GameApp.imageVersion + "/boy/standby/" + partName + "/" + boyPartCounts[j] + ".png";
                    }
                } else if (i == 5) {
                    if (j == 1 || j == 3) {
                        boyPartImages[i][j] = "image/" + GameApp.imageVersion + "/boy/standby/" + partName + "/" + boyPartCounts[j] + ".png";
                    }
                }

                // Outside standby, the eye path ignores the chosen eye number and always uses
                // image 1 of the pose's eye folder, for example ".../boy/fall/eye/1.png".
                if (i != 0) {
                    if (j == 7) {
                        boyPartImages[i][j] = "image/" + GameApp.imageVersion + "/boy/" + poseName + "/" + partName + "/1.png";
                    }
                }

                // This is checked last so that a count of 0 overrides every rule above. Any pose
                // and part with count 0 maps to the single ".../boy/0.png", so several entries can
                // hold the same path.
                if (boyPartCounts[j] == 0) {
                    boyPartImages[i][j] = "image/" + GameApp.imageVersion + "/boy/" + boyPartCounts[j] + ".png";
                }
            }
        }

        TextureLoader.TextureParameter param = new TextureLoader.TextureParameter();
        param.c = Texture.TextureFilter.Linear;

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
                // The blink image goes with the standby eye only, so any call that includes pose 0
                // and part 7 brings it in.
                if (i == 0 && j == 7) {
                    if (!GameApp.assets.U(blinkImage)) {
                        GameApp.assets.V(Texture.class, blinkImage);
                    }
                }

                // Foot and shoe go through V without the Linear parameter, and every other part
                // goes through W with it. Both branches are skipped when U returns true for the
                // path.
                if (j == 1 || j == 3) {
                    if (!GameApp.assets.U(boyPartImages[i][j])) {
                        GameApp.assets.V(Texture.class, boyPartImages[i][j]);
                    }
                } else {
                    if (!GameApp.assets.U(boyPartImages[i][j])) {
                        GameApp.assets.W(boyPartImages[i][j], Texture.class, param);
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
        // hairImages and eyeImages must have been allocated by loadStartTextures, with lengths
        // from itemCounts[0] and itemCounts[1]. itemPreviewBoxImage, buyImage, priceBoxImage and
        // cupboardImage are shared with the other shop loaders. The previous shop's dispose method
        // should run before this overwrites those fields.
        itemPreviewBoxImage = "image/" + GameApp.imageVersion + "/room/ItemPreviewBox.png";
        buyImage = "image/" + GameApp.imageVersion + "/room/Buy.png";
        buyInactiveImage = "image/" + GameApp.imageVersion + "/room/BuyInactive.png";
        equipImage = "image/" + GameApp.imageVersion + "/room/Equip.png";
        resetImage = "image/" + GameApp.imageVersion + "/room/Reset.png";
        priceBoxImage = "image/" + GameApp.imageVersion + "/room/PriceBox.png";

        // Only this loader and loadClothShoeShopTextures use CupboardOutfit. The power-up and
        // upgrade shops put Cupboard.png and the stage shop puts CupboardStage.png into the same
        // field.
        cupboardImage = "image/" + GameApp.imageVersion + "/room/CupboardOutfit.png";

        for (int i = 0; i < hairImages.length; i++) {
            // Item files are numbered from 1: hair index 0 is "shoppic/hair/1.png".
            hairImages[i] = "image/" + GameApp.imageVersion + "/shoppic/hair/" + (i + 1) + ".png";
        }
        for (int i = 0; i < eyeImages.length; i++) {
            eyeImages[i] = "image/" + GameApp.imageVersion + "/shoppic/eye/" + (i + 1) + ".png";
        }

        TextureLoader.TextureParameter param = new TextureLoader.TextureParameter();
        param.c = Texture.TextureFilter.Linear;

        GameApp.assets.W(itemPreviewBoxImage, Texture.class, param);

        // inShop is tested first, so it wins if both flags are set. With neither flag set, no Buy,
        // BuyInactive or Equip image is passed to W. The dispose methods test each of the three
        // paths with U, so they cover every one of these cases.
        if (RoomScreen.inShop) {
            GameApp.assets.W(buyImage, Texture.class, param);
            GameApp.assets.W(buyInactiveImage, Texture.class, param);
        } else if (RoomScreen.inStorage) {
            GameApp.assets.W(equipImage, Texture.class, param);
        }

        GameApp.assets.W(resetImage, Texture.class, param);
        GameApp.assets.W(priceBoxImage, Texture.class, param);
        GameApp.assets.W(cupboardImage, Texture.class, param);

        for (int i = 0; i < hairImages.length; i++) {
            GameApp.assets.W(hairImages[i], Texture.class, param);
        }
        for (int i = 0; i < eyeImages.length; i++) {
            GameApp.assets.W(eyeImages[i], Texture.class, param);
        }

    }

    /**
     * Load the title screen resources.
     *
     */
    public static void loadStartTextures() {
        // This must run before any shop loader and before loadBoyTextures, because it sizes the
        // item path arrays and fills boyPartCounts. itemCounts needs at least seven entries: 0
        // hair, 1 eye, 2 cloth, 3 shoe, 4 power up, 5 upgrade, 6 stage. The new arrays hold null
        // until the matching shop loader fills them, so paths built before a repeat call are no
        // longer reachable through these fields.
        hairImages = new String[itemTable.settings.itemCounts[0]];
        eyeImages = new String[itemTable.settings.itemCounts[1]];
        clothImages = new String[itemTable.settings.itemCounts[2]];
        shoeImages = new String[itemTable.settings.itemCounts[3]];
        powerUpImages = new String[itemTable.settings.itemCounts[4]];
        upgradeImages = new String[itemTable.settings.itemCounts[5]];
        stageImages = new String[itemTable.settings.itemCounts[6]];

        boyPartCounts = new int[8];
        // Body, foot, head and mouth always use image 1. Cloth, shoe, hair and eye take profile
        // levels 2, 3, 0 and 1, so hair (part 5) reads levels[0] and eye (part 7) reads levels[1].
        boyPartCounts[0] = 1;
        boyPartCounts[1] = 1;
        boyPartCounts[2] = gameState.profile.levels[2];
        boyPartCounts[3] = gameState.profile.levels[3];
        boyPartCounts[4] = 1;
        boyPartCounts[5] = gameState.profile.levels[0];
        boyPartCounts[6] = 1;
        boyPartCounts[7] = gameState.profile.levels[1];

        // levels[6] is one-based here and must be at least 1. A value of 3 selects stage item
        // index 2, and its lower-cased name becomes the background folder in
        // ".../background/<name>/Building.png".
        GameApp.stageName = gameState.profile.getItem(6, gameState.profile.levels[6] - 1).name.toLowerCase();

        // Counts labelled stage items among indexes 0 through levels[6] - 1. With levels[6] = 3 it
        // checks indexes 0, 1 and 2 and yields a result from 0 to 3.
        GameApp.currentIndex = 0;
        for (int i = 0; i <= gameState.profile.levels[6] - 1; i++) {
            if (gameState.profile.hasLabel(6, i)) {
                GameApp.currentIndex += 1;
            }
        }

        titleImage = "image/" + GameApp.imageVersion + "/start/Title.png";
        buildingImage = "image/" + GameApp.imageVersion + "/background/" + GameApp.stageName + "/Building.png";

        cloudImages = new String[8];

        for (int i = 0; i < cloudImages.length; i++) {
            cloudImages[i] = "image/" + GameApp.imageVersion + "/start/Cloud" + (i + 1) + ".png";
        }

        // Both modes store into starImage, so code that draws the field does not need to test
        // noStarMode.
        if (GameApp.isDaytime) {
            starImage = "image/" + GameApp.imageVersion + "/start/Nothing.png";
        } else {
            starImage = "image/" + GameApp.imageVersion + "/start/Star.png";
        }
        bubbleImage = starImage;

        settingImage = "image/" + GameApp.imageVersion + "/start/Setting.png";
        profileImage = "image/" + GameApp.imageVersion + "/start/Profile.png";
        profileImageAlt = profileImage;
        webImageAlt = "image/" + GameApp.imageVersion + "/start/Web.png";
        settingOpenedImage = "image/" + GameApp.imageVersion + "/start/SettingOpened.png";
        webOpenedImage = "image/" + GameApp.imageVersion + "/start/WebOpened.png";
        aboutImage = "image/" + GameApp.imageVersion + "/start/About.png";
        soundOnImage = "image/" + GameApp.imageVersion + "/start/SoundOn.png";
        soundOffImage = "image/" + GameApp.imageVersion + "/start/SoundOff.png";
        musicOnImage = "image/" + GameApp.imageVersion + "/start/MusicOn.png";
        musicOffImage = "image/" + GameApp.imageVersion + "/start/MusicOff.png";
        facebookImage = "image/" + GameApp.imageVersion + "/start/Facebook.png";
        rateImage = "image/" + GameApp.imageVersion + "/start/Rate.png";
        twitterImage = "image/" + GameApp.imageVersion + "/start/Twitter.png";
        leftImage = "image/" + GameApp.imageVersion + "/start/Left.png";
        rightImage = "image/" + GameApp.imageVersion + "/start/Right.png";
        playImage = "image/" + GameApp.imageVersion + "/start/Play.png";
        typeNineImage = playImage;
        multiplayerSliderImage = "image/" + GameApp.imageVersion + "/start/MultiplayerSlider.png";
        newLogoImage = "image/" + GameApp.imageVersion + "/room/NewLogo.png";
        singleplayerBalloonImage = "image/" + GameApp.imageVersion + "/start/SingleplayerBalloon.png";
        multiplayerBalloonImage = "image/" + GameApp.imageVersion + "/start/MultiplayerBalloon.png";

        // Sound and music paths carry no imageVersion segment.
        buttonPushSoundPath = "sound/ButtonPush.mp3";
        slideSoundPath = "sound/Slide.mp3";
        levelButtonUpSoundPath = buttonPushSoundPath;
        levelButtonDownSoundPath = slideSoundPath;

        // The outgoing track's path is kept in previousMusicPath before musicPath changes. The
        // dispose methods read musicPath, so they act only on the track set last.
        previousMusicPath = musicPath;
        musicPath = "music/Home.mp3";

        TextureLoader.TextureParameter param = new TextureLoader.TextureParameter();
        param.c = Texture.TextureFilter.Linear;

        // Unlike the shop loaders, each start screen asset is passed to W or V only when U returns
        // false for its path.
        if (!GameApp.assets.U(titleImage)) {
            GameApp.assets.W(titleImage, Texture.class, param);
        }
        if (!GameApp.assets.U(buildingImage)) {
            GameApp.assets.W(buildingImage, Texture.class, param);
        }
        for (int i = 0; i < cloudImages.length; i++) {
            if (!GameApp.assets.U(cloudImages[i])) {
                GameApp.assets.W(cloudImages[i], Texture.class, param);
            }
        }
        if (!GameApp.assets.U(starImage)) {
            GameApp.assets.W(starImage, Texture.class, param);
        }
        if (!GameApp.assets.U(settingImage)) {
            GameApp.assets.W(settingImage, Texture.class, param);
        }
        if (!GameApp.assets.U(profileImage)) {
            GameApp.assets.W(profileImage, Texture.class, param);
        }
        if (!GameApp.assets.U(webImageAlt)) {
            GameApp.assets.W(webImageAlt, Texture.class, param);
        }
        if (!GameApp.assets.U(settingOpenedImage)) {
            GameApp.assets.W(settingOpenedImage, Texture.class, param);
        }
        if (!GameApp.assets.U(webOpenedImage)) {
            GameApp.assets.W(webOpenedImage, Texture.class, param);
        }
        if (!GameApp.assets.U(aboutImage)) {
            GameApp.assets.W(aboutImage, Texture.class, param);
        }
        if (!GameApp.assets.U(soundOnImage)) {
            GameApp.assets.W(soundOnImage, Texture.class, param);
        }
        if (!GameApp.assets.U(soundOffImage)) {
            GameApp.assets.W(soundOffImage, Texture.class, param);
        }
        if (!GameApp.assets.U(musicOnImage)) {
            GameApp.assets.W(musicOnImage, Texture.class, param);
        }
        if (!GameApp.assets.U(musicOffImage)) {
            GameApp.assets.W(musicOffImage, Texture.class, param);
        }
        if (!GameApp.assets.U(facebookImage)) {
            GameApp.assets.W(facebookImage, Texture.class, param);
        }
        if (!GameApp.assets.U(rateImage)) {
            GameApp.assets.W(rateImage, Texture.class, param);
        }
        if (!GameApp.assets.U(twitterImage)) {
            GameApp.assets.W(twitterImage, Texture.class, param);
        }
        if (!GameApp.assets.U(leftImage)) {
            GameApp.assets.W(leftImage, Texture.class, param);
        }
        if (!GameApp.assets.U(rightImage)) {
            GameApp.assets.W(rightImage, Texture.class, param);
        }
        if (!GameApp.assets.U(playImage)) {
            GameApp.assets.W(playImage, Texture.class, param);
        }
        if (!GameApp.assets.U(multiplayerSliderImage)) {
            GameApp.assets.W(multiplayerSliderImage, Texture.class, param);
        }
        if (!GameApp.assets.U(multiplayerBalloonImage)) {
            GameApp.assets.W(multiplayerBalloonImage, Texture.class, param);
        }
        if (!GameApp.assets.U(singleplayerBalloonImage)) {
            GameApp.assets.W(singleplayerBalloonImage, Texture.class, param);
        }
        if (!GameApp.assets.U(buttonPushSoundPath)) {
            GameApp.assets.V(Sound.class, buttonPushSoundPath);
        }
        if (!GameApp.assets.U(slideSoundPath)) {
            GameApp.assets.V(Sound.class, slideSoundPath);
        }

        // The new-item logo is passed to W only when the profile reports something incomplete or
        // new.
        if (gameState.profile.hasIncomplete() || gameState.profile.hasNewItem()) {
            if (!GameApp.assets.U(newLogoImage)) {
                GameApp.assets.W(newLogoImage, Texture.class, param);
            }
        }

        if (!GameApp.assets.U(musicPath)) {
            GameApp.assets.V(Music.class, musicPath);
        }

    }

    /**
     * Load clothes and shoes workspace image resources.
     *
     */
    public static void loadClothShoeShopTextures() {
        itemPreviewBoxImage = "image/" + GameApp.imageVersion + "/room/ItemPreviewBox.png";
        buyImage = "image/" + GameApp.imageVersion + "/room/Buy.png";
        buyInactiveImage = "image/" + GameApp.imageVersion + "/room/BuyInactive.png";
        equipImage = "image/" + GameApp.imageVersion + "/room/Equip.png";
        resetImage = "image/" + GameApp.imageVersion + "/room/Reset.png";
        priceBoxImage = "image/" + GameApp.imageVersion + "/room/PriceBox.png";

        cupboardImage = "image/" + GameApp.imageVersion + "/room/CupboardOutfit.png";

        for (int i = 0; i < clothImages.length; i++) {
            clothImages[i] = "image/" + GameApp.imageVersion + "/shoppic/cloth/" + (i + 1) + ".png";
        }
        for (int i = 0; i < shoeImages.length; i++) {
            shoeImages[i] = "image/" + GameApp.imageVersion + "/shoppic/shoe/" + (i + 1) + ".png";
        }

        TextureLoader.TextureParameter param = new TextureLoader.TextureParameter();
        param.c = Texture.TextureFilter.Linear;

        GameApp.assets.W(itemPreviewBoxImage, Texture.class, param);

        if (RoomScreen.inShop) {
            GameApp.assets.W(buyImage, Texture.class, param);
            GameApp.assets.W(buyInactiveImage, Texture.class, param);
        } else if (RoomScreen.inStorage) {
            GameApp.assets.W(equipImage, Texture.class, param);
        }

        GameApp.assets.W(resetImage, Texture.class, param);
        GameApp.assets.W(priceBoxImage, Texture.class, param);
        GameApp.assets.W(cupboardImage, Texture.class, param);

        for (int i = 0; i < clothImages.length; i++) {
            GameApp.assets.W(clothImages[i], Texture.class, param);
        }
        for (int i = 0; i < shoeImages.length; i++) {
            GameApp.assets.W(shoeImages[i], Texture.class, param);
        }

    }

    /**
     * Load power up workspace image resources.
     *
     */
    public static void loadPowerUpShopTextures() {
        itemPreviewBoxImage = "image/" + GameApp.imageVersion + "/room/ItemPreviewBox.png";
        itemPreviewBoxTitleImage = "image/" + GameApp.imageVersion + "/room/ItemPreviewBoxTitle.png";
        buyImage = "image/" + GameApp.imageVersion + "/room/Buy.png";
        buyInactiveImage = "image/" + GameApp.imageVersion + "/room/BuyInactive.png";
        priceBoxImage = "image/" + GameApp.imageVersion + "/room/PriceBox.png";
        itemCountImage = "image/" + GameApp.imageVersion + "/room/ItemCount.png";
        addItemImage = "image/" + GameApp.imageVersion + "/room/AddItem.png";
        addItemStopImage = "image/" + GameApp.imageVersion + "/room/AddItemStop.png";
        minusItemImage = "image/" + GameApp.imageVersion + "/room/MinusItem.png";
        minusItemStopImage = "image/" + GameApp.imageVersion + "/room/MinusItemStop.png";
        annulusImage = minusItemImage;
        annulusStopImage = minusItemStopImage;
        cupboardImage = "image/" + GameApp.imageVersion + "/room/Cupboard.png";
        powerUpSlotImage = "image/" + GameApp.imageVersion + "/room/PowerUpSlot.png";
        powerUpSlotLockedImage = "image/" + GameApp.imageVersion + "/room/PowerUpSlotLocked.png";

        for (int i = 0; i < powerUpImages.length; i++) {
            powerUpImages[i] = "image/" + GameApp.imageVersion + "/shoppic/powerup/" + (i + 1) + ".png";
        }

        TextureLoader.TextureParameter param = new TextureLoader.TextureParameter();
        param.c = Texture.TextureFilter.Linear;

        GameApp.assets.W(itemPreviewBoxImage, Texture.class, param);
        GameApp.assets.W(itemPreviewBoxTitleImage, Texture.class, param);
        GameApp.assets.W(buyImage, Texture.class, param);
        GameApp.assets.W(buyInactiveImage, Texture.class, param);
        GameApp.assets.W(priceBoxImage, Texture.class, param);
        GameApp.assets.W(itemCountImage, Texture.class, param);
        GameApp.assets.W(addItemImage, Texture.class, param);
        GameApp.assets.W(addItemStopImage, Texture.class, param);
        GameApp.assets.W(minusItemImage, Texture.class, param);
        GameApp.assets.W(minusItemStopImage, Texture.class, param);
        GameApp.assets.W(cupboardImage, Texture.class, param);
        GameApp.assets.W(powerUpSlotImage, Texture.class, param);
        GameApp.assets.W(powerUpSlotLockedImage, Texture.class, param);

        for (int i = 0; i < powerUpImages.length; i++) {
            GameApp.assets.W(powerUpImages[i], Texture.class, param);
        }

    }

    /**
     * Load room home page image resources.
     *
     */
    public static void loadRoomTextures() {
        // loadStartTextures has to run first, because loadBoyTextures below reads boyPartCounts.
        // disposeRoomTextures expects every path and tab array assigned here.
        roomScreenImage = "image/" + GameApp.imageVersion + "/room/RoomScreen.png";

        backImage = "image/" + GameApp.imageVersion + "/room/Back.png";
        shopImage = "image/" + GameApp.imageVersion + "/room/Shop.png";
        secondBadgeImage = shopImage;
        storageImage = "image/" + GameApp.imageVersion + "/room/Storage.png";
        achievementImage = "image/" + GameApp.imageVersion + "/room/Achievement.png";
        leaderboardImage = "image/" + GameApp.imageVersion + "/room/Leaderboard.png";
        boxImage = "image/" + GameApp.imageVersion + "/room/Box.png";
        closeImage = "image/" + GameApp.imageVersion + "/room/Close.png";
        shopTitleImage = "image/" + GameApp.imageVersion + "/room/ShopTitle.png";
        glowImage = shopTitleImage;
        storageTitleImage = "image/" + GameApp.imageVersion + "/room/StorageTitle.png";
        achievementTitleImage = "image/" + GameApp.imageVersion + "/room/AchievementTitle.png";
        moneyBoxImage = "image/" + GameApp.imageVersion + "/room/MoneyBox.png";
        coinImage = "image/" + GameApp.imageVersion + "/topbar/Coin.png";
        selectedItemImage = "image/" + GameApp.imageVersion + "/room/SelectedItem.png";
        frameImage = cursorImage = selectedItemImage;

        newLogoImage = "image/" + GameApp.imageVersion + "/room/NewLogo.png";
        soldOutImage = "image/" + GameApp.imageVersion + "/room/SoldOut.png";

        borderImage = "image/" + GameApp.imageVersion + "/room/Border.png";
        borderSelectedImage = "image/" + GameApp.imageVersion + "/room/BorderSelected.png";
        lockedImage = "image/" + GameApp.imageVersion + "/room/Locked.png";
        priceLabelImage = "image/" + GameApp.imageVersion + "/room/PriceLabel.png";

        // Covers all eight parts of the standby pose only, plus the blink image through entry
        // [0][7].
        loadBoyTextures(0, -1);

        tabIcons = new String[5];
        tabOpenIcons = new String[5];
        // The Alt tab set has four entries. It shares the Face, Outfit and PowerUp paths with the
        // main set and puts Environment in place of Upgrade and Money. The loops below run over
        // each array's own length, 5 and 4.
        tabIconsAlt = new String[4];
        tabOpenIconsAlt = new String[4];
        tabIcons[0] = "image/" + GameApp.imageVersion + "/room/Face.png";
        tabIcons[1] = "image/" + GameApp.imageVersion + "/room/Outfit.png";
        tabIcons[2] = "image/" + GameApp.imageVersion + "/room/PowerUp.png";
        tabIcons[3] = "image/" + GameApp.imageVersion + "/room/Upgrade.png";
        tabIcons[4] = "image/" + GameApp.imageVersion + "/room/Money.png";
        tabOpenIcons[0] = "image/" + GameApp.imageVersion + "/room/FaceOpen.png";
        tabOpenIcons[1] = "image/" + GameApp.imageVersion + "/room/OutfitOpen.png";
        tabOpenIcons[2] = "image/" + GameApp.imageVersion + "/room/PowerUpOpen.png";
        tabOpenIcons[3] = "image/" + GameApp.imageVersion + "/room/UpgradeOpen.png";
        tabOpenIcons[4] = "image/" + GameApp.imageVersion + "/room/MoneyOpen.png";

        tabIconsAlt[0] = "image/" + GameApp.imageVersion + "/room/Face.png";
        tabIconsAlt[1] = "image/" + GameApp.imageVersion + "/room/Outfit.png";
        tabIconsAlt[2] = "image/" + GameApp.imageVersion + "/room/PowerUp.png";
        tabIconsAlt[3] = "image/" + GameApp.imageVersion + "/room/Environment.png";
        tabOpenIconsAlt[0] = "image/" + GameApp.imageVersion + "/room/FaceOpen.png";
        tabOpenIconsAlt[1] = "image/" + GameApp.imageVersion + "/room/OutfitOpen.png";
        tabOpenIconsAlt[2] = "image/" + GameApp.imageVersion + "/room/PowerUpOpen.png";
        tabOpenIconsAlt[3] = "image/" + GameApp.imageVersion + "/room/EnvironmentOpen.png";

        newLogoImage = "image/" + GameApp.imageVersion + "/room/NewLogo.png";

        buySoundPath = "sound/Buy.mp3";
        claimSoundPath = "sound/Claim.wav";
        itemSelectSoundPath = "sound/ItemSelect.mp3";
        energySoundPath = buySoundPath;
        statusChangeSoundPath = claimSoundPath;
        achieveSoundPath = itemSelectSoundPath;

        // Same hand-over of the outgoing track as in loadStartTextures.
        previousMusicPath = musicPath;
        musicPath = "music/Room.mp3";
        roomMusicPath = musicPath;

        TextureLoader.TextureParameter param = new TextureLoader.TextureParameter();
        param.c = Texture.TextureFilter.Linear;

        if (!GameApp.assets.U(roomScreenImage)) {
            GameApp.assets.W(roomScreenImage, Texture.class, param);
        }
        if (!GameApp.assets.U(backImage)) {
            GameApp.assets.W(backImage, Texture.class, param);
        }
        if (!GameApp.assets.U(shopImage)) {
            GameApp.assets.W(shopImage, Texture.class, param);
        }
        if (!GameApp.assets.U(storageImage)) {
            GameApp.assets.W(storageImage, Texture.class, param);
        }
        if (!GameApp.assets.U(achievementImage)) {
            GameApp.assets.W(achievementImage, Texture.class, param);
        }
        if (!GameApp.assets.U(leaderboardImage)) {
            GameApp.assets.W(leaderboardImage, Texture.class, param);
        }
        if (!GameApp.assets.U(boxImage)) {
            GameApp.assets.W(boxImage, Texture.class, param);
        }
        if (!GameApp.assets.U(closeImage)) {
            GameApp.assets.W(closeImage, Texture.class, param);
        }
        if (!GameApp.assets.U(shopTitleImage)) {
            GameApp.assets.W(shopTitleImage, Texture.class, param);
        }
        if (!GameApp.assets.U(storageTitleImage)) {
            GameApp.assets.W(storageTitleImage, Texture.class, param);
        }
        if (!GameApp.assets.U(achievementTitleImage)) {
            GameApp.assets.W(achievementTitleImage, Texture.class, param);
        }
        if (!GameApp.assets.U(moneyBoxImage)) {
            GameApp.assets.W(moneyBoxImage, Texture.class, param);
        }
        if (!GameApp.assets.U(coinImage)) {
            GameApp.assets.W(coinImage, Texture.class, param);
        }
        if (!GameApp.assets.U(selectedItemImage)) {
            GameApp.assets.W(selectedItemImage, Texture.class, param);
        }
        if (!GameApp.assets.U(newLogoImage)) {
            GameApp.assets.W(newLogoImage, Texture.class, param);
        }
        if (!GameApp.assets.U(soldOutImage)) {
            GameApp.assets.W(soldOutImage, Texture.class, param);
        }

        if (!GameApp.assets.U(borderImage)) {
            GameApp.assets.W(borderImage, Texture.class, param);
        }
        if (!GameApp.assets.U(borderSelectedImage)) {
            GameApp.assets.W(borderSelectedImage, Texture.class, param);
        }
        if (!GameApp.assets.U(lockedImage)) {
            GameApp.assets.W(lockedImage, Texture.class, param);
        }
        if (!GameApp.assets.U(priceLabelImage)) {
            GameApp.assets.W(priceLabelImage, Texture.class, param);
        }
        for (int i = 0; i < tabIcons.length; i++) {
            if (!GameApp.assets.U(tabIcons[i])) {
                GameApp.assets.W(tabIcons[i], Texture.class, param);
            }

            if (!GameApp.assets.U(tabOpenIcons[i])) {
                GameApp.assets.W(tabOpenIcons[i], Texture.class, param);
            }
        }
        for (int i = 0; i < tabIconsAlt.length; i++) {
            if (!GameApp.assets.U(tabIconsAlt[i])) {
                GameApp.assets.W(tabIconsAlt[i], Texture.class, param);
            }

            if (!GameApp.assets.U(tabOpenIconsAlt[i])) {
                GameApp.assets.W(tabOpenIconsAlt[i], Texture.class, param);
            }
        }

        if (gameState.profile.hasIncomplete() || gameState.profile.hasNewItem()) {
            if (!GameApp.assets.U(newLogoImage)) {
                GameApp.assets.W(newLogoImage, Texture.class, param);
            }
        }

        if (!GameApp.assets.U(buySoundPath)) {
            GameApp.assets.V(Sound.class, buySoundPath);
        }
        if (!GameApp.assets.U(claimSoundPath)) {
            GameApp.assets.V(Sound.class, claimSoundPath);
        }
        if (!GameApp.assets.U(itemSelectSoundPath)) {
            GameApp.assets.V(Sound.class, itemSelectSoundPath);
        }

        if (!GameApp.assets.U(musicPath)) {
            GameApp.assets.V(Music.class, musicPath);
        }

    }

    /**
     * Load level workspace image resources.
     *
     */
    public static void loadStageShopTextures() {
        // Uses Buy, BuyInactive, Equip, the preview box title and CupboardStage. stageImages must
        // have been sized by loadStartTextures from itemCounts[6].
        buyImage = "image/" + GameApp.imageVersion + "/room/Buy.png";
        buyInactiveImage = "image/" + GameApp.imageVersion + "/room/BuyInactive.png";
        equipImage = "image/" + GameApp.imageVersion + "/room/Equip.png";
        itemPreviewBoxTitleImage = "image/" + GameApp.imageVersion + "/room/ItemPreviewBoxTitle.png";
        cupboardImage = "image/" + GameApp.imageVersion + "/room/CupboardStage.png";

        for (int i = 0; i < stageImages.length; i++) {
            // The last stage uses the fixed file name 9999.png instead of its position. With five
            // stages the paths are 1.png to 4.png and then 9999.png. With one stage only 9999.png
            // is built, and with none the loop does nothing.
            if (i == stageImages.length - 1) {
                stageImages[i] = "image/" + GameApp.imageVersion + "/shoppic/stage/" + "9999.png";
            } else {
                stageImages[i] = "image/" + GameApp.imageVersion + "/shoppic/stage/" + (i + 1) + ".png";
            }
        }

        TextureLoader.TextureParameter param = new TextureLoader.TextureParameter();
        param.c = Texture.TextureFilter.Linear;

        if (RoomScreen.inShop) {
            GameApp.assets.W(buyImage, Texture.class, param);
            GameApp.assets.W(buyInactiveImage, Texture.class, param);
        } else if (RoomScreen.inStorage) {
            GameApp.assets.W(equipImage, Texture.class, param);

        }

        GameApp.assets.W(itemPreviewBoxTitleImage, Texture.class, param);
        GameApp.assets.W(cupboardImage, Texture.class, param);

        for (int i = 0; i < stageImages.length; i++) {
            GameApp.assets.W(stageImages[i], Texture.class, param);
        }
    }

    /**
     * Load upgrade workspace image resources.
     *
     */
    public static void loadUpgradeShopTextures() {
        // upgradeImages must have been sized by loadStartTextures from itemCounts[5]. As in the
        // other shop loaders, each path is passed to W without a U test.
        itemPreviewBoxImage = "image/" + GameApp.imageVersion + "/room/ItemPreviewBox.png";
        itemPreviewBoxTitleImage = "image/" + GameApp.imageVersion + "/room/ItemPreviewBoxTitle.png";
        buyImage = "image/" + GameApp.imageVersion + "/room/Buy.png";
        buyInactiveImage = "image/" + GameApp.imageVersion + "/room/BuyInactive.png";
        priceBoxImage = "image/" + GameApp.imageVersion + "/room/PriceBox.png";
        cupboardImage = "image/" + GameApp.imageVersion + "/room/Cupboard.png";
        upgradeBoxImage = "image/" + GameApp.imageVersion + "/room/UpgradeBox.png";

        for (int i = 0; i < upgradeImages.length; i++) {
            upgradeImages[i] = "image/" + GameApp.imageVersion + "/shoppic/upgrade/" + (i + 1) + ".png";
        }

        TextureLoader.TextureParameter param = new TextureLoader.TextureParameter();
        param.c = Texture.TextureFilter.Linear;

        GameApp.assets.W(itemPreviewBoxImage, Texture.class, param);
        GameApp.assets.W(itemPreviewBoxTitleImage, Texture.class, param);
        GameApp.assets.W(buyImage, Texture.class, param);
        GameApp.assets.W(buyInactiveImage, Texture.class, param);
        GameApp.assets.W(priceBoxImage, Texture.class, param);
        GameApp.assets.W(cupboardImage, Texture.class, param);
        GameApp.assets.W(upgradeBoxImage, Texture.class, param);

        for (int i = 0; i < upgradeImages.length; i++) {
            GameApp.assets.W(upgradeImages[i], Texture.class, param);
        }
    }

    /**
     *  Dispose achievement images
     *
     */
    public static void disposeAchievementTextures() {
        // Every a0 call here is guarded by U, so this can run after a partial load or none at all.
        if (GameApp.assets.U(achievementRowImage)) {
            GameApp.assets.a0(achievementRowImage);
        }
        if (GameApp.assets.U(achievementStarImage)) {
            GameApp.assets.a0(achievementStarImage);
        }
        if (GameApp.assets.U(redeemImage)) {
            GameApp.assets.a0(redeemImage);
        }
        if (GameApp.assets.U(redeemedImage)) {
            GameApp.assets.a0(redeemedImage);
        }

        // achievementImages is null until loadAchievementTextures first runs.
        // achievementKeyImagesAlt is allocated in the same place with the same length, so indexing
        // it with i stays in range.
        if (achievementImages != null) {
            for (int i = 0; i < achievementImages.length; i++) {
                if (GameApp.assets.U(achievementImages[i])) {
                    GameApp.assets.a0(achievementImages[i]);
                }
                if (GameApp.assets.U(achievementKeyImagesAlt[i])) {
                    GameApp.assets.a0(achievementKeyImagesAlt[i]);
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
        // to boyPartCounts after loading do not change which paths are passed to a0.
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
                if (GameApp.assets.U(boyPartImages[i][j])) {
                    GameApp.assets.a0(boyPartImages[i][j]);
                }
                // Blink goes with the standby eye, matching the load.
                if (i == 0 && j == 7) {
                    if (GameApp.assets.U(blinkImage)) {
                        GameApp.assets.a0(blinkImage);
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
        // the U test skips the others.
        if (GameApp.assets.U(itemPreviewBoxImage)) {
            GameApp.assets.a0(itemPreviewBoxImage);
        }
        if (GameApp.assets.U(buyImage)) {
            GameApp.assets.a0(buyImage);
        }
        if (GameApp.assets.U(buyInactiveImage)) {
            GameApp.assets.a0(buyInactiveImage);
        }
        if (GameApp.assets.U(equipImage)) {
            GameApp.assets.a0(equipImage);
        }
        if (GameApp.assets.U(priceBoxImage)) {
            GameApp.assets.a0(priceBoxImage);
        }
        if (GameApp.assets.U(resetImage)) {
            GameApp.assets.a0(resetImage);
        }
        if (GameApp.assets.U(cupboardImage)) {
            GameApp.assets.a0(cupboardImage);
        }

        // The item arrays stay null until loadStartTextures runs.
        if (hairImages != null) {
            for (int i = 0; i < hairImages.length; i++) {
                if (GameApp.assets.U(hairImages[i])) {
                    GameApp.assets.a0(hairImages[i]);
                }
            }
        }
        if (eyeImages != null) {
            for (int i = 0; i < eyeImages.length; i++) {
                if (GameApp.assets.U(eyeImages[i])) {
                    GameApp.assets.a0(eyeImages[i]);
                }
            }
        }
    }

    /**
     *  Dispose all image resources.
     *
     */
    public static void disposeAllTextures() {
        // Ends with every boy texture, through disposeBoyTextures(-1, -1).
        if (GameApp.assets.U(imagePathJ)) {
            GameApp.assets.a0(imagePathJ);
        }
        if (GameApp.assets.U(imagePathK)) {
            GameApp.assets.a0(imagePathK);
        }
        for (int i = 0; i < 3; i++) {
            if (GameApp.assets.U(imagePathL[i])) {
                GameApp.assets.a0(imagePathL[i]);
            }
            if (GameApp.assets.U(imagePathM[i])) {
                GameApp.assets.a0(imagePathM[i]);
            }
        }
        if (GameApp.assets.U(imagePathN)) {
            GameApp.assets.a0(imagePathN);
        }
        if (GameApp.assets.U(imagePathO)) {
            GameApp.assets.a0(imagePathO);
        }
        if (GameApp.assets.U(imagePathP)) {
            GameApp.assets.a0(imagePathP);
        }
        if (GameApp.assets.U(imagePathQ)) {
            GameApp.assets.a0(imagePathQ);
        }

        if (GameApp.assets.U(imagePathV)) {
            GameApp.assets.a0(imagePathV);
        }
        if (GameApp.assets.U(imagePathW)) {
            GameApp.assets.a0(imagePathW);
        }
        if (GameApp.assets.U(imagePathY)) {
            GameApp.assets.a0(imagePathY);
        }
        if (GameApp.assets.U(imagePathZ)) {
            GameApp.assets.a0(imagePathZ);
        }
        if (GameApp.assets.U(imagePathLa)) {
            GameApp.assets.a0(imagePathLa);
        }

        if (GameApp.assets.U(coinImage)) {
            GameApp.assets.a0(coinImage);
        }
        if (GameApp.assets.U(imagePathK0)) {
            GameApp.assets.a0(imagePathK0);
        }
        if (GameApp.assets.U(imagePathM0)) {
            GameApp.assets.a0(imagePathM0);
        }
        if (GameApp.assets.U(imagePathL0)) {
            GameApp.assets.a0(imagePathL0);
        }
        if (GameApp.assets.U(imagePathN0)) {
            GameApp.assets.a0(imagePathN0);
        }
        if (GameApp.assets.U(imagePathO0)) {
            GameApp.assets.a0(imagePathO0);
        }
        if (GameApp.assets.U(imagePathP0)) {
            GameApp.assets.a0(imagePathP0);
        }
        if (GameApp.assets.U(imagePathQ0)) {
            GameApp.assets.a0(imagePathQ0);
        }
        if (GameApp.assets.U(imagePathR0)) {
            GameApp.assets.a0(imagePathR0);
        }

        if (GameApp.assets.U(imagePathS0)) {
            GameApp.assets.a0(imagePathS0);
        }
        if (GameApp.assets.U(imagePathT0)) {
            GameApp.assets.a0(imagePathT0);
        }
        if (GameApp.assets.U(imagePathU0b)) {
            GameApp.assets.a0(imagePathU0b);
        }
        if (GameApp.assets.U(imagePathA1)) {
            GameApp.assets.a0(imagePathA1);
        }
        if (GameApp.assets.U(imagePathX1)) {
            GameApp.assets.a0(imagePathX1);
        }

        if (GameApp.assets.U(imagePathB1)) {
            GameApp.assets.a0(imagePathB1);
        }
        if (GameApp.assets.U(imagePathC1)) {
            GameApp.assets.a0(imagePathC1);
        }
        if (GameApp.assets.U(imagePathD1)) {
            GameApp.assets.a0(imagePathD1);
        }
        if (GameApp.assets.U(imagePathE1)) {
            GameApp.assets.a0(imagePathE1);
        }
        if (GameApp.assets.U(imagePathG1)) {
            GameApp.assets.a0(imagePathG1);
        }
        if (GameApp.assets.U(imagePathH1)) {
            GameApp.assets.a0(imagePathH1);
        }
        if (GameApp.assets.U(imagePathI1)) {
            GameApp.assets.a0(imagePathI1);
        }
        if (GameApp.assets.U(imagePathR)) {
            GameApp.assets.a0(imagePathR);
        }

        if (GameApp.assets.U(imagePathX)) {
            GameApp.assets.a0(imagePathX);
        }
        if (GameApp.assets.U(imagePathB0)) {
            GameApp.assets.a0(imagePathB0);
        }
        if (GameApp.assets.U(imagePathDl0)) {
            GameApp.assets.a0(imagePathDl0);
        }
        if (GameApp.assets.U(imagePathM1)) {
            GameApp.assets.a0(imagePathM1);
        }
        // Indexes 4 and 5 of powerUpImages are read directly, so the array must have at least six
        // entries.
        if (GameApp.assets.U(powerUpImages[4])) {
            GameApp.assets.a0(powerUpImages[4]);
        }

        if (GameApp.assets.U(imagePathE0)) {
            GameApp.assets.a0(imagePathE0);
        }
        if (GameApp.assets.U(imagePathF0)) {
            GameApp.assets.a0(imagePathF0);
        }
        if (GameApp.assets.U(imagePathG0)) {
            GameApp.assets.a0(imagePathG0);
        }
        if (GameApp.assets.U(imagePathH0)) {
            GameApp.assets.a0(imagePathH0);
        }

        if (GameApp.assets.U(redeemedImage)) {
            GameApp.assets.a0(redeemedImage);
        }
        if (GameApp.assets.U(playImage)) {
            GameApp.assets.a0(playImage);
        }

        if (GameApp.assets.U(imagePathYs)) {
            GameApp.assets.a0(imagePathYs);
        }
        if (GameApp.assets.U(imagePathI0)) {
            GameApp.assets.a0(imagePathI0);
        }
        if (GameApp.assets.U(imagePathJ0)) {
            GameApp.assets.a0(imagePathJ0);
        }
        if (GameApp.assets.U(imagePathW0)) {
            GameApp.assets.a0(imagePathW0);
        }
        if (GameApp.assets.U(imagePathX0)) {
            GameApp.assets.a0(imagePathX0);
        }
        if (GameApp.assets.U(powerUpImages[5])) {
            GameApp.assets.a0(powerUpImages[5]);
        }

        if (GameApp.assets.U(imagePathE0)) {
            GameApp.assets.a0(imagePathE0);
        }
        if (GameApp.assets.U(imagePathY1)) {
            GameApp.assets.a0(imagePathY1);
        }
        if (GameApp.assets.U(imagePathZ1)) {
            GameApp.assets.a0(imagePathZ1);
        }

        if (GameApp.assets.U(imagePathL1)) {
            GameApp.assets.a0(imagePathL1);
        }
        if (GameApp.assets.U(imagePathJ1)) {
            GameApp.assets.a0(imagePathJ1);
        }
        if (GameApp.assets.U(imagePathK1)) {
            GameApp.assets.a0(imagePathK1);
        }

        if (GameApp.assets.U(achievementKeyImages[0])) {
            GameApp.assets.a0(achievementKeyImages[0]);
        }
        if (GameApp.assets.U(achievementKeyImages[1])) {
            GameApp.assets.a0(achievementKeyImages[1]);
        }

        // Only the current musicPath is passed to a0. The track kept in previousMusicPath is left
        // as it is.
        if (GameApp.assets.U(musicPath)) {
            GameApp.assets.a0(musicPath);
        }

        disposeBoyTextures(-1, -1);
    }

    /**
     *  Dispose shop floor image
     *
     */
    public static void disposeShopButtonTextures() {

        // Covers the shared shop buttons, the cupboard and the cloth and shoe images.
        if (GameApp.assets.U(itemPreviewBoxImage)) {
            GameApp.assets.a0(itemPreviewBoxImage);
        }
        if (GameApp.assets.U(buyImage)) {
            GameApp.assets.a0(buyImage);
        }
        if (GameApp.assets.U(buyInactiveImage)) {
            GameApp.assets.a0(buyInactiveImage);
        }
        if (GameApp.assets.U(equipImage)) {
            GameApp.assets.a0(equipImage);
        }

        if (GameApp.assets.U(priceBoxImage)) {
            GameApp.assets.a0(priceBoxImage);
        }
        if (GameApp.assets.U(resetImage)) {
            GameApp.assets.a0(resetImage);
        }
        if (GameApp.assets.U(cupboardImage)) {
            GameApp.assets.a0(cupboardImage);
        }
        for (int i = 0; i < clothImages.length; i++) {
            if (GameApp.assets.U(clothImages[i])) {
                GameApp.assets.a0(clothImages[i]);
            }
        }
        for (int i = 0; i < shoeImages.length; i++) {
            if (GameApp.assets.U(shoeImages[i])) {
                GameApp.assets.a0(shoeImages[i]);
            }
        }
    }

    /**
     *  Dispose power up shop image
     *
     */
    public static void disposePowerUpShopTextures() {

        // Mirrors loadPowerUpShopTextures path for path, with each a0 call guarded by U.
        if (GameApp.assets.U(itemPreviewBoxImage)) {
            GameApp.assets.a0(itemPreviewBoxImage);
        }
        if (GameApp.assets.U(itemPreviewBoxTitleImage)) {
            GameApp.assets.a0(itemPreviewBoxTitleImage);
        }
        if (GameApp.assets.U(buyImage)) {
            GameApp.assets.a0(buyImage);
        }
        if (GameApp.assets.U(buyInactiveImage)) {
            GameApp.assets.a0(buyInactiveImage);
        }
        if (GameApp.assets.U(priceBoxImage)) {
            GameApp.assets.a0(priceBoxImage);
        }
        if (GameApp.assets.U(itemCountImage)) {
            GameApp.assets.a0(itemCountImage);
        }
        if (GameApp.assets.U(addItemImage)) {
            GameApp.assets.a0(addItemImage);
        }
        if (GameApp.assets.U(addItemStopImage)) {
            GameApp.assets.a0(addItemStopImage);
        }
        if (GameApp.assets.U(minusItemImage)) {
            GameApp.assets.a0(minusItemImage);
        }
        if (GameApp.assets.U(minusItemStopImage)) {
            GameApp.assets.a0(minusItemStopImage);
        }
        if (GameApp.assets.U(cupboardImage)) {
            GameApp.assets.a0(cupboardImage);
        }
        if (GameApp.assets.U(powerUpSlotImage)) {
            GameApp.assets.a0(powerUpSlotImage);
        }
        if (GameApp.assets.U(powerUpSlotLockedImage)) {
            GameApp.assets.a0(powerUpSlotLockedImage);
        }
        if (powerUpImages != null) {

            for (int i = 0; i < powerUpImages.length; i++) {
                if (GameApp.assets.U(powerUpImages[i])) {
                    GameApp.assets.a0(powerUpImages[i]);
                }
            }
        }
    }

    /**
     *  Dispose room home page images
     * @param poseChange 0 to also dispose all boy character images
     */
    public static void disposeRoomTextures(int poseChange) {
        // Only 0 triggers the boy textures, and then for every pose and part, not just the standby
        // pose that loadRoomTextures covers. Any other value keeps them.
        if (poseChange == 0) {
            disposeBoyTextures(-1, -1);
        }

        // These calls take the fields as they stand, without a U test. loadRoomTextures assigns
        // every one of them, so it has to have run first.
        GameApp.assets.a0(roomScreenImage);
        GameApp.assets.a0(backImage);
        GameApp.assets.a0(shopImage);
        GameApp.assets.a0(storageImage);
        GameApp.assets.a0(achievementImage);
        GameApp.assets.a0(leaderboardImage);
        GameApp.assets.a0(boxImage);
        GameApp.assets.a0(closeImage);
        GameApp.assets.a0(shopTitleImage);
        GameApp.assets.a0(storageTitleImage);
        GameApp.assets.a0(achievementTitleImage);
        GameApp.assets.a0(moneyBoxImage);
        GameApp.assets.a0(coinImage);
        GameApp.assets.a0(selectedItemImage);
        GameApp.assets.a0(newLogoImage);
        GameApp.assets.a0(soldOutImage);

        GameApp.assets.a0(borderImage);
        GameApp.assets.a0(borderSelectedImage);
        GameApp.assets.a0(lockedImage);
        GameApp.assets.a0(priceLabelImage);

        for (int i = 0; i < tabIcons.length; i++) {
            GameApp.assets.a0(tabIcons[i]);
            GameApp.assets.a0(tabOpenIcons[i]);
        }
        for (int i = 0; i < tabIconsAlt.length; i++) {
            if (GameApp.assets.U(tabIconsAlt[i])) {
                GameApp.assets.a0(tabIconsAlt[i]);
            }
            if (GameApp.assets.U(tabOpenIconsAlt[i])) {
                GameApp.assets.a0(tabOpenIconsAlt[i]);
            }
        }

        if (GameApp.assets.U(newLogoImage)) {
            GameApp.assets.a0(newLogoImage);
        }

        GameApp.assets.a0(buySoundPath);
        GameApp.assets.a0(claimSoundPath);
        GameApp.assets.a0(itemSelectSoundPath);

        // This is the room track only if no other loader has replaced musicPath since
        // loadRoomTextures.
        GameApp.assets.a0(musicPath);
    }

    /**
     *  Dispose level shop image
     *
     */
    public static void disposeStageShopTextures() {
        // Mirrors loadStageShopTextures, with each a0 call guarded by U.
        if (GameApp.assets.U(buyImage)) {
            GameApp.assets.a0(buyImage);
        }
        if (GameApp.assets.U(buyInactiveImage)) {
            GameApp.assets.a0(buyInactiveImage);
        }
        if (GameApp.assets.U(equipImage)) {
            GameApp.assets.a0(equipImage);
        }
        if (GameApp.assets.U(itemPreviewBoxTitleImage)) {
            GameApp.assets.a0(itemPreviewBoxTitleImage);
        }

        if (GameApp.assets.U(cupboardImage)) {
            GameApp.assets.a0(cupboardImage);
        }

        // stageImages stays null until loadStartTextures runs.
        if (stageImages != null) {
            for (int i = 0; i < stageImages.length; i++) {
                if (GameApp.assets.U(stageImages[i])) {
                    GameApp.assets.a0(stageImages[i]);
                }
            }
        }
    }

    /**
     *  Dispose upgrade shop images
     *
     */
    public static void disposeUpgradeShopTextures() {

        // Mirrors loadUpgradeShopTextures, with each a0 call guarded by U.
        if (GameApp.assets.U(itemPreviewBoxImage)) {
            GameApp.assets.a0(itemPreviewBoxImage);
        }
        if (GameApp.assets.U(itemPreviewBoxTitleImage)) {
            GameApp.assets.a0(itemPreviewBoxTitleImage);
        }
        if (GameApp.assets.U(buyImage)) {
            GameApp.assets.a0(buyImage);
        }
        if (GameApp.assets.U(buyInactiveImage)) {
            GameApp.assets.a0(buyInactiveImage);
        }

        if (GameApp.assets.U(priceBoxImage)) {
            GameApp.assets.a0(priceBoxImage);
        }
        if (GameApp.assets.U(cupboardImage)) {
            GameApp.assets.a0(cupboardImage);
        }
        if (GameApp.assets.U(upgradeBoxImage)) {
            GameApp.assets.a0(upgradeBoxImage);
        }

        if (upgradeImages != null) {
            for (int i = 0; i < upgradeImages.length; i++) {
                if (GameApp.assets.U(upgradeImages[i])) {
                    GameApp.assets.a0(upgradeImages[i]);
                }
            }
        }
    }

    // Other names of the loaders and disposers, as their callers call them.

    public static void loadHairAndEyeTextures() {
        loadHairEyeShopTextures();
    }

    public static void loadClothAndShoeTextures() {
        loadClothShoeShopTextures();
    }

    public static void loadPowerUpTextures() {
        loadPowerUpShopTextures();
    }

    public static void loadUpgradeTextures() {
        loadUpgradeShopTextures();
    }

    public static void loadStageTextures() {
        loadStageShopTextures();
    }

    public static void unloadHairAndEyeTextures() {
        disposeHairEyeShopTextures();
    }

    /** The cloth and shoe disposer; it pairs with loadClothShoeShopTextures. */
    public static void unloadClothAndShoeTextures() {
        disposeShopButtonTextures();
    }

    public static void unloadPowerUpTextures() {
        disposePowerUpShopTextures();
    }

    public static void unloadUpgradeTextures() {
        disposeUpgradeShopTextures();
    }

    public static void unloadStageTextures() {
        disposeStageShopTextures();
    }

    public static void unloadAchievementTextures() {
        disposeAchievementTextures();
    }

    public static void loadBoyPart(int poseChange, int partChange) {
        loadBoyTextures(poseChange, partChange);
    }

    public static void unloadBoyPart(int poseChange, int partChange) {
        disposeBoyTextures(poseChange, partChange);
    }

    /** Leaving the room: its textures, sounds and music go (0 also the boy). */
    public static void loadScreenAssets(int poseChange) {
        disposeRoomTextures(poseChange);
    }

    /** Before the room is opened from a finished round, which stays in memory: the room's assets. */
    public static void prepareLevel() {
        loadRoomTextures();
    }

    /** Before a finished round is left for the start screen: the game screen's assets go. */
    public static void prepareRoom() {
        disposeAllTextures();
    }

    /** Then the start screen's assets. */
    public static void prepareRoomExtras() {
        loadStartTextures();
    }
}
