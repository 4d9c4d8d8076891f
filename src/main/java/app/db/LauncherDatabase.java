/*
 * Keeps a launcher's app grid, folder contents, hidden and locked app lists and some fixed seed
 * content in one SQLite database, reached through a helper created once when the class loads.
 * saveAppInfos rewrites TAB_APP_INFO and TAB_APP_FOLDER from an in-memory list. It uses each list
 * index as ICON_NO and each folder's summary as the FOLDER_ID that links a grid row to its child
 * rows. getAppInfos reads them back in ICON_NO and SEQ_NO order and rebuilds the one-level
 * nesting, while getHiddenApps and getLockedApps return sets of activity##package keys. onCreate
 * builds the schema and seeds it through insertDefaultData, and an upgrade drops every table and
 * runs onCreate again.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import app.format.AppSettings;
import app.model.AppEntry;
import app.lockedapps.TextHelper;
import sync.AppSync;
import text.StringBuilders;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.utils.MyApplication;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Every public method works through the connection held in db, which the constructor opens once
 * and which nothing in this class closes.
 */
public final class LauncherDatabase extends SQLiteOpenHelper
{
    /**
     * Read from Launcher.instance during class initialisation, so Launcher.instance must already
     * be set before anything first touches this class; otherwise the static block throws and the
     * class cannot be initialised.
     */
    public static final String DB_NAME;

    /**
     * Created eagerly by the static block, so the first reference to the class opens the database
     * file on that thread and, if needed, creates or upgrades it.
     */
    public static final LauncherDatabase INSTANCE;
    /**
     * The writable handle reused by every method. In onCreate, onUpgrade and insertDefaultData a
     * parameter with the same name shadows it and is the one those methods use.
     */
    public final SQLiteDatabase db;

    /**
     * Order matters here: DB_NAME must be assigned before the constructor runs, because the
     * constructor hands DB_NAME to the superclass.
     */
    static
    {
        DB_NAME = Launcher.instance.databaseName;
        // MyApplication.appContext must be non-null at this point too, since SQLiteOpenHelper
        // needs a context to locate the database file.
        INSTANCE = new LauncherDatabase(MyApplication.appContext);
    }

    public LauncherDatabase(Context context)
    {
        // SQLiteOpenHelper compares 172 with the version stored in the file. A new file goes
        // through onCreate, and a file with a lower number goes through onUpgrade, which discards
        // all stored rows.
        super(context, DB_NAME,
                null, 172);
        // Opening here runs onCreate or onUpgrade before this assignment completes, so the field
        // is still null while those callbacks run, and they must use their own db parameter.
        db = getWritableDatabase();
    }

    /**
     * Rewrites the grid row whose ICON_NO equals state.id and clears its FOLDER_ID, then removes
     * every child row filed under folderName. The entry's activityName field goes into
     * PACKAGE_NAME and its packageName field into COL_ACTIVITY_NAME, the same placement
     * saveAppInfos uses for grid rows.
     */
    public void updateApp(AppEntry state, String folderName)
    {
        ContentValues values = new ContentValues();

        values.put("APP_NAME", state.label);
        values.put("PACKAGE_NAME", state.activityName);
        values.put("COL_ACTIVITY_NAME", state.packageName);
        // TILE_TYPE decides how getAppInfos rebuilds the row: FOLDER gathers children, ICON
        // becomes a plain entry, and any other value becomes a null slot.
        values.put("TILE_TYPE", state.category);
        // Set to the empty string rather than null, so the row no longer points at any folder
        // group. If the row is still typed FOLDER, getAppInfos then looks up children under an
        // empty id.
        values.put("FOLDER_ID", "");

        // The int id is concatenated directly and needs no quoting. Every row sharing that ICON_NO
        // is updated. If none matches, nothing changes here, but the folder delete below still
        // runs.
        db.update("TAB_APP_INFO", values , "ICON_NO=" + state.id, null);

        // Runs after the update and outside any transaction, so if this delete fails the grid row
        // has already been rewritten.
        deleteFolder(folderName);
    }

    /**
     * Seeds the fixed content tables. In this class it is called only from onCreate, on the
     * database being created, which is why it uses its parameter rather than the still-unassigned
     * field. None of these tables has a unique constraint on the inserted columns, so calling it a
     * second time on existing tables would add a duplicate set of rows.
     */
    public void insertDefaultData(SQLiteDatabase db)
    {
        // Forty wallpaper slots, numbered 1 to 40, each start unlocked as 'NO'. SEQ_NO is left to
        // AUTOINCREMENT, so on a new table it runs 1 to 40 in step with WALLPAPER_NO.
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 1,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 2,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 3,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 4,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 5,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 6,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 7,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 8,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 9,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 10,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 11,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 12,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 13,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 14,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 15,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 16,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 17,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 18,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 19,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 20,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 21,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 22,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 23,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 24,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 25,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 26,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 27,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 28,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 29,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 30,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 31,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 32,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 33,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 34,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 35,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 36,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 37,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 38,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 39,'NO');");
        // There is no loop, so the slot count is exactly the number of these statements, forty; a
        // new slot needs its own insert with the next number, 41.
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 40,'NO');");


        //***************************************************** QUOTES *****************************************************

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(1,'Albert Einstein','I am thankful to all who said no to me. It is because of them that I’m doing it myself.');");

        // QUOTES_SEQ has no AUTOINCREMENT, so every quote carries its number explicitly, running 1
        // to 200 without gaps. Each text sits inside a single-quoted SQL literal, where a plain
        // apostrophe would end the literal and break the statement. The texts use a backtick or a
        // typographic apostrophe instead, and a new text needs one of those or a doubled ''.
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(2,'A. P. J. Abdul Kalam','We should not give up and we should not allow the problem to defeat us.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(3,'William Shakespeare','Love all, trust a few, do wrong to none.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(4,'Swami Vivekananda','You cannot believe in God until you believe in yourself.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(5,'Oscar Wilde','Anyone who lives within their means suffers from a lack of imagination.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(6,'Aristotle','It is during our darkest moments that we must focus to see the light.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(7,'Napoleon Hill','Our only limitations are those we set up in our own minds.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(8,'Abraham Lincoln','All that I am, or hope to be, I owe to my angel mother.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(9,'Plato','Human behavior flows from three main sources: desire, emotion, and knowledge.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(10,'Buddha','Health is the greatest gift, contentment the greatest wealth, faithfulness the best relationship.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(11,'Thomas Edison','Your worth consists in what you are and not in what you have.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(12,'Nelson Mandela','Education is the most powerful weapon which you can use to change the world.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(13,'Albert Einstein','Look deep into nature, and then you will understand everything better.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(14,'Henry Ford','Failure is simply the opportunity to begin again, this time more intelligently.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(15,'Martin Luther King Jr','Forgiveness is not an occasional act; it is a constant attitude.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(16,'A. P. J. Abdul Kalam','Let us sacrifice our today so that our children can have a better tomorrow.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(17,'William Shakespeare','A fool thinks himself to be wise, but a wise man knows himself to be a fool.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(18,'Napoleon Hill','Effort only fully releases its reward after a person refuses to quit.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(19,'Swami Vivekananda','Arise! Awake! and stop not until the goal is reached.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(20,'Abraham Lincoln','Most folks are as happy as they make up their minds to be.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(21,'Buddha','Do not dwell in the past, do not dream of the future, concentrate the mind on the present moment.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(22,'Nelson Mandela','After climbing a great hill, one only finds that there are many more hills to climb.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(23,'Albert Einstein','Life is like riding a bicycle. To keep your balance, you must keep moving.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(24,'Aristotle','It is the mark of an educated mind to be able to entertain a thought without accepting it.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(25,'Mother Teresa','God doesn’t require us to succeed, he only requires that you try.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(26,'Henry Ford','Thinking is the hardest work there is, which is probably the reason why so few engage in it.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(27,'Plato','Opinion is the medium between knowledge and ignorance.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(28,'Oscar Wilde','Always forgive your enemies; nothing annoys them so much.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(29,'Napoleon Hill','The starting point of all achievement is desire');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(30,'Abraham Lincoln','I am a slow walker, but I never walk back.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(31,'Thomas Edison','Just because something does not do what you planned it to do does not mean it is useless');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(32,'Nelson Mandela','As long as poverty, injustice and gross inequality persist in our world, none of us can truly rest.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(33,'William Shakespeare','God has given you one face, and you make yourself another.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(34,'Albert Einstein','Try not to become a man of success, but rather try to become a man of value.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(35,'Henry Ford','Obstacles are those frightful things you see when you take your eyes off your goal.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(36,'Martin Luther King Jr','We must accept finite disappointment but never lose infinite hope.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(37,'A. P. J. Abdul Kalam','You have to dream before your dreams can come true.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(38,'Swami Vivekananda','In one word, this ideal is that you are divine.');");

        // The backtick stands where an apostrophe would otherwise close the SQL literal, following
        // the rule noted at the first quote.
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(39,'Napoleon Hill','If you can`t do great things, do small things in a great way.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(40,'Abraham Lincoln','Be sure you put your feet in the right place, then stand firm.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(41,'Buddha','You will not be punished for your anger, you will be punished by your anger.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(42,'Nelson Mandela','There is no passion to be found playing small - in settling for a life that is less than the one you are capable of living.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(43,'Albert Einstein','Pure mathematics is, in its way, the poetry of logical ideas.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(44,'Aristotle','Education is an ornament in prosperity and a refuge in adversity.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(45,'Thomas Edison','Our greatest weakness lies in giving up. The most certain way to succeed is always to try just one more time.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(46,'Henry Ford','Most people spend more time and energy going around problems than in trying to solve them.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(47,'Oscar Wilde','You can never be overdressed or overeducated.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(48,'Plato','Love is a serious mental disease.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(49,'Mother Teresa','Do not wait for leaders; do it alone, person to person.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(50,'A. P. J. Abdul Kalam','To become unique the challenge is to fight the hardest battle which anyone can imagine until you reach your destination.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(51,'William Shakespeare','Suspicion always haunts the guilty mind.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(52,'Napoleon Hill','The man who does more than he is paid for will soon be paid for more than he does.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(53,'Swami Vivekananda','Where can we go to find God if we cannot see Him in our own hearts and in every living being.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(54,'Abraham Lincoln','Give me six hours to chop down a tree and I will spend the first four sharpening the axe.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(55,'Buddha','Those who are free of resentful thoughts surely find peace.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(56,'Thomas Edison','If we did all the things we are capable of, we would literally astound ourselves.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(57,'Nelson Mandela','There is nothing like returning to a place that remains unchanged to find the ways in which you yourself have altered.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(58,'Albert Einstein','Anyone who has never made a mistake has never tried anything new.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(59,'Aristotle','Wishing to be friends is quick work, but friendship is a slow ripening fruit.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(60,'Oscar Wilde','Every saint has a past, and every sinner has a future.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(61,'Henry Ford','There is no man living that can not do more than he thinks he can.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(62,'Plato','No evil can happen to a good man, either in life or after death.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(63,'Martin Luther King Jr','You don’t need to see the whole staircase, just take the first step.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(64,'William Shakespeare','We know what we are, but know not what we may be.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(65,'Mahatma Gandhi','You must be the change you wish to see in the world.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(66,'Albert Einstein','If you want to live a happy life, tie it to a goal, not to people or things.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(67,'Mother Teresa','I alone cannot change the world, but I can cast a stone across the water to create many ripples.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(68,'Walt Whitman','Keep your face always toward the sunshine and shadows will fall behind you.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(69,'Thomas Edison','Many of life`s failures are people who did not realize how close they were to success when they gave up.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(70,'A. P. J. Abdul Kalam','If you want to shine like a sun, first burn like a sun.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(71,'Mahatma Gandhi','In a gentle way, you can shake the world.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(72,'Stephen King','The scariest moment is always just before you start.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(73,'Oscar Wilde','Experience is simply the name we give our mistakes.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(74,'Napoleon Hill','If you do not conquer self, you will be conquered by self.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(75,'Jim Rohn','You cannot change your destination overnight, but you can change your direction overnight.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(76,'Aristotle','The worst form of inequality is to try to make unequal things equal.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(77,'Napoleon Hill','Don`t wait. The time will never be just right.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(78,'William Shakespeare','There is nothing either good or bad but thinking makes it so.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(79,'Robert Frost','Education is the ability to listen to almost anything without losing your temper or your self-confidence.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(80,'Nelson Mandela','Live life as though nobody is watching, and express yourself as though everyone is listening.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(81,'Buddha','Just as a candle cannot burn without fire, men cannot live without a spiritual life.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(82,'Bruce Lee','The most dangerous person is the one who listens, thinks and observes.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(83,'Steve Jobs','The only way to do great work is to love what you do. If you have not found it yet, keep looking.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(84,'Elon Musk','When something is important enough, you do it even if the odds are not in your favor.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(85,'Albert Einstein','The measure of intelligence is the ability to change.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(86,'Plato','Honesty is for the most part less profitable than dishonesty.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(87,'Napoleon Hill','It is literally true that you can succeed best and quickest by helping others to succeed.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(88,'Martin Luther King Jr','Nothing in the world is more dangerous than sincere ignorance and conscientious stupidity.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(89,'Benjamin Franklin','By failing to prepare, you are preparing to fail.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(90,'Steve Jobs','If you really look closely, most overnight successes took a long time.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(91,'Napoleon Hill','Whatever the mind of man can conceive and believe, it can achieve.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(92,'Oscar Wilde','The only thing to do with good advice is to pass it on. It is never of any use to oneself.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(93,'Mother Teresa','If you judge people, you have no time to love them.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(94,'Thomas Edison','Opportunity is missed by most people because it is dressed in overalls and looks like work.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(95,'Albert Einstein','A ship is always safe at shore but that is not what it’s built for.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(96,'Martin Luther King Jr','Intelligence plus character, that is the goal of true education.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(97,'Robert Frost','Don`t ever take a fence down until you know why it was put up.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(98,'Elon Musk','It’s OK to have your eggs in one basket as long as you control what happens to that basket.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(99,'Walt Whitman','Re-examine all that you have been told, dismiss that which insults your soul.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(100,'Benjamin Franklin','Either write something worth reading or do something worth writing.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(101,'A. P. J. Abdul Kalam','One best book is equal to a hundred good friends, but one good friend is equal to a library.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(102,'William Shakespeare','Ignorance is the curse of God; knowledge is the wing wherewith we fly to heaven.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(103,'Swami Vivekananda','Truth can be stated in a thousand different ways, yet each one can be true.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(104,'Abraham Lincoln','Character is like a tree and reputation like a shadow. The shadow is what we think of it; the tree is the real thing.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(105,'Buddha','If you light a lamp for somebody, it will also brighten your path.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(106,'Nelson Mandela','One of the most difficult things is not to change society but to change yourself.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(107,'Aristotle','The energy of the mind is the essence of life.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(108,'Henry Ford','Whether you think you can, or you think you can not you are right.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(109,'Plato','Wise men speak because they have something to say; Fools because they have to say something.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(110,'Thomas Edison','Just because something doesn’t do what you planned it to do doesn’t mean it’s useless.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(111,'Oscar Wilde','To live is the rarest thing in the world. Most people exist, that is all.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(112,'Martin Luther King Jr','He who is devoid of the power to forgive is devoid of the power to love.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(113,'Mahatma Gandhi','A man is but a product of his thoughts. What he thinks he becomes.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(114,'Mother Teresa','Be faithful in small things because it is in them that your strength lies.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(115,'Walt Whitman','If you want me again look for me under your boot-soles.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(116,'Stephen King','Monsters are real, and ghosts are real too. They live inside us, and sometimes, they win.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(117,'Jim Rohn','The more you care, the stronger you can be.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(118,'Robert Frost','Never be bullied into silence. Never allow yourself to be made a victim. Accept no one’s definition of your life; define yourself.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(119,'Benjamin Franklin','Tell me and I forget, teach me and I may remember, involve me and I learn.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(120,'Elon Musk','The first step is to establish that something is possible; then probability will occur.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(121,'A. P. J. Abdul Kalam','Life is a difficult game. You can win it only by retaining your birthright to be a person.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(122,'William Shakespeare','Some are born great, some achieve greatness, and some have greatness thrust upon them.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(123,'Swami Vivekananda','The more we come out and do good to others, the more our hearts will be purified, and God will be in them.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(124,'Abraham Lincoln','If there is anything that a man can do well, I say let him do it. Give him a chance.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(125,'Buddha','To be angry is to let others’ mistakes punish yourself.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(126,'Nelson Mandela','As we are liberated from our own fear, our presence automatically liberates others.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(127,'Aristotle','Pleasure in the job puts perfection in the work.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(128,'Henry Ford','Anyone who stops learning is old, whether at twenty or eighty. Anyone who keeps learning stays young.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(129,'Plato','He who is not a good servant will not be a good master.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(130,'Thomas Edison','When you have exhausted all possibilities, remember this: you have not.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(131,'Oscar Wilde','I am so clever that sometimes I do not understand a single word of what I am saying.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(132,'Martin Luther King Jr','Love is the only force capable of transforming an enemy into friend.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(133,'Mahatma Gandhi','I will not let anyone walk through my mind with their dirty feet.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(134,'Mother Teresa','Spread love everywhere you go. Let no one ever come to you without leaving happier.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(135,'Walt Whitman','Battles are lost in the same spirit in which they are won.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(136,'Stephen King','Good books do not give up all their secrets at once.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(137,'Jim Rohn','If you don’t like how things are, change it! You’re not a tree.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(138,'Robert Frost','If we could not laugh we would all go insane.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(139,'Benjamin Franklin','In wine there is wisdom, in beer there is Freedom, in water there is bacteria.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(140,'Albert Einstein','All religions, arts and sciences are branches of the same tree.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(141,'A. P. J. Abdul Kalam','We have no ability to be equal to all have opportunities equal to their ability lane.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(142,'William Shakespeare','Things done well and with a care, exempt themselves from fear.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(143,'Swami Vivekananda','All the powers in the universe are already ours. It is we who have put our hands before our eyes and cry that it is dark.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(144,'Abraham Lincoln','Books serve to show a man that those original thoughts of his are not very new at all.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(145,'Buddha','One moment can change a day, one day can change a life and one life can change the world.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(146,'Nelson Mandela','Everyone can rise above their circumstances and achieve success if they are dedicated to and passionate about what they do.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(147,'Aristotle','Men create gods after their own image, not only with regard to their form but with regard to their mode of life.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(148,'Henry Ford','The only real mistake is the one from which we learn nothing.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(149,'Plato','There are two things a person should never be angry at, what they can help, and what they cannot.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(150,'Thomas Edison','Genius is one percent inspiration and ninety-nine percent perspiration.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(151,'Oscar Wilde','Never love anyone who treats you like you are ordinary.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(152,'Martin Luther King Jr','It is not enough to say we must not wage war. It is necessary to love peace and sacrifice for it.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(153,'Mahatma Gandhi','Happiness is when what you think, what you say, and what you do are in harmony.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(154,'Mother Teresa','Not all of us can do great things. But we can do small things with great love.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(155,'Walt Whitman','The real war will never get in the books.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(156,'Stephen King','We lie best when we lie to ourselves.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(157,'Jim Rohn','Discipline has within it the potential for creating future miracles.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(158,'Robert Frost','Home is the place where, when you have to go there, they have to take you in.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(159,'Benjamin Franklin','Never ruin an apology with an excuse.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(160,'Albert Einstein','he important thing is to not stop questioning. Curiosity has its own reason for existing.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(161,'A. P. J. Abdul Kalam','Man needs difficulties because to enjoy the success that they need to.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(162,'William Shakespeare','The empty vessel makes the loudest sound.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(163,'Swami Vivekananda','External nature is only internal nature writ large.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(164,'Abraham Lincoln','The leading rule for the lawyer, as for the man of every calling, is diligence.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(165,'Buddha','To keep the body in good health is a duty; otherwise, we shall not be able to keep our mind strong and clear.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(166,'Nelson Mandela','To be free is not merely to cast off one’s chains, but to live in a way that respects and enhances the freedom of others.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(167,'Aristotle','There was never a genius without a tincture of madness.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(168,'Henry Ford','You can’t build a reputation on what you are going to do.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(169,'Plato','Knowledge without justice ought to be called cunning rather than wisdom.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(170,'Thomas Edison','I have not failed. I’ve just found 10,000 ways that won’t work.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(171,'Oscar Wilde','The books that the world calls immoral are books that show the world its own shame.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(172,'Martin Luther King Jr','A man who won’t die for something is not fit to live.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(173,'Mahatma Gandhi','The weak can never forgive. Forgiveness is an attribute of the strong.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(174,'Mother Teresa','The hunger for love is much more difficult to remove than the hunger for bread.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(175,'Walt Whitman','I swear to you, there are divine things more beautiful than words can tell.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(176,'Stephen King','When all else fails, give up and go to the library.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(177,'Jim Rohn','Life is not just the passing of time. Life is the collection of experiences and their intensity.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(178,'Robert Frost','Do not ever take a fence down until you know why it was put up.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(179,'Benjamin Franklin','Well done is better than well said.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(180,'Albert Einstein','Life is like riding a bicycle. To keep your balance you must keep moving.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(181,'A. P. J. Abdul Kalam','Excellence is a continuous process and not an accident.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(182,'Swami Vivekananda','When an idea exclusively occupies the mind, it is transformed into an actual physical or mental state.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(183,'Abraham Lincoln','You have to do your own growing no matter how tall your grandfather was.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(184,'Buddha','Your purpose in life is to find your purpose and give your whole heart and soul to it.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(185,'Albert Einstein','Imagination is more important than knowledge. Knowledge is limited. Imagination encircles the world.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(186,'Aristotle','The greatest virtues are those which are most useful to other persons.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(187,'Henry Ford','Don’t find fault, find a remedy; anybody can complain.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(188,'Plato','Poetry is nearer to vital truth than history.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(189,'Martin Luther King Jr','We must accept finite disappointment, but never lose infinite hope.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(190,'Mahatma Gandhi','Live as if you were to die tomorrow. Learn as if you were to live forever.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(191,'Mother Teresa','The most terrible poverty is loneliness, and the feeling of being unloved.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(192,'Walt Whitman','My words itch at your ears till you understand them.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(193,'Stephen King','Only enemies speak the truth; friends and lovers lie endlessly, caught in the web of duty.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(194,'Napoleon Hill','If you can not do great things, do small things in a great way.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(195,'Jim Rohn','Happiness is not something you postpone for the future; it is something you design for the present.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(196,'Robert Frost','I am not confused. I am just well mixed.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(197,'Benjamin Franklin','Instead of cursing the darkness, light a candle.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(198,'Elon Musk','I think it is possible for ordinary people to choose to be extraordinary.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(199,'Nelson Mandela','May your choices reflect your hopes, not your fears.');");

        // This is the last quote. A new one takes QUOTES_SEQ 201, and an existing database only
        // receives it when onCreate runs again, which means a fresh file or an upgrade rebuild.
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(200,'William Shakespeare','My words fly up, my thoughts remain below; Words without thoughts never to heaven go.');");

        //***************************************************** QUOTES ENDS*****************************************************

//******************************** AppWidget *****************************************
        db.execSQL("insert into TABLE_WIDGET(COL_WIDGET_ID,COL_WIDGET_STYLE_ID) values('CALENDER','CALENDER2');");
        // The three widget rows each pair a widget id with its starting style id, and
        // COL_WIDGET_SNO is filled by AUTOINCREMENT in insert order.
        db.execSQL("insert into TABLE_WIDGET(COL_WIDGET_ID,COL_WIDGET_STYLE_ID) values('WEATHER','WEATHER2');");
        db.execSQL("insert into TABLE_WIDGET(COL_WIDGET_ID,COL_WIDGET_STYLE_ID) values('BATTERY','BATTERY2');");
//******************************** AppWidget *****************************************

    }

    /**
     * Rebuilds the grid as a list in ICON_NO order, one element per stored row, attaching each
     * folder's children read from TAB_APP_FOLDER. It returns null, not an empty list, when
     * TAB_APP_INFO has no rows. Otherwise the list may contain null elements for rows whose
     * TILE_TYPE is neither FOLDER nor ICON. The raw List return type gives callers no compile-time
     * element type.
     */
    public List getAppInfos()
    {
        // The read indexes 0 to 5 below follow this array's order, so reordering or inserting a
        // column here means renumbering every getInt and getString call.
        String[] columns = {"ICON_NO", "APP_NAME", "PACKAGE_NAME", "COL_ACTIVITY_NAME", "TILE_TYPE", "FOLDER_ID"};

        List<AppEntry> appEntries;

        // ICON_NO holds the list index saveAppInfos wrote, so ascending order restores the saved
        // order.
        String orderBy = "ICON_NO ASC";

        // Because distinct is true, two rows equal in all six columns come back once; rows that
        // differ in ICON_NO are always kept apart.
        Cursor c = db.query(true, "TAB_APP_INFO", columns, null, null, null, null, orderBy, null);

        // For an empty table the cursor is closed before returning, and the caller receives null.
        if (c.getCount() == 0)
        {
            c.close();
            return null;
        }


        int id;
        String activityName;
        String label;
        String category;
        String folderName;
        String packageName;
        List<AppEntry> children;

        appEntries = new ArrayList<>();


        // The count check above guarantees moveToFirst lands on a row, and the loop then walks
        // forward until the cursor passes the last one.
        c.moveToFirst();
        while (c.isAfterLast() == false)
        {
            // Reset on every pass, so a folder with no child rows gets null rather than the list
            // built for an earlier folder.
            children = null;
            id = c.getInt(0);
            label = c.getString(1);
            // Reads go by position: index 2 is PACKAGE_NAME into packageName and index 3 is
            // COL_ACTIVITY_NAME into activityName.
            packageName = c.getString(2);
            activityName = c.getString(3);
            category = c.getString(4);
            folderName = c.getString(5);

            AppEntry as;

            // The comparison is exact and case-sensitive, so only the literal texts FOLDER and
            // ICON select the two constructed branches.
            if (category.equals("FOLDER"))
            {

                // The child reads use indexes 0 to 3 in this array's order.
                String[] columns1 = {"SEQ_NO", "APP_NAME", "PACKAGE_NAME", "COL_ACTIVITY_NAME"};

                // The folder name is bound as an argument, so a name holding a single quote is
                // matched as it is.
                String whereClause = "FOLDER_ID= ?";
                String sortOrder = "SEQ_NO ASC";

                // One extra query runs per folder row. The key is the FOLDER_ID saveAppInfos wrote
                // from the folder's summary, so folders with equal summaries would gather the same
                // child rows; summaries need to differ between folders.
                Cursor c1 = db.query(true, "TAB_APP_FOLDER", columns1, whereClause, new String[]{folderName}, null, null, sortOrder, null);

                // children stays null when the folder has no rows, so the folder entry is built
                // with a null list rather than an empty one.
                if (c1.getCount() != 0)
                {
                    children = new ArrayList<>();
                    c1.moveToFirst();

                    // SEQ_NO ascending puts children back in the order of their saved index, so
                    // rows with SEQ_NO 0, 1, 2 become children 0, 1, 2.
                    while (c1.isAfterLast() == false)
                    {
                        // A child's id is its SEQ_NO, its position inside its folder, not an
                        // ICON_NO. The first child of every folder therefore has id 0.
                        int childId = c1.getInt(0);
                        String childLabel = c1.getString(1);
                        String childPackageName = c1.getString(2);
                        String childActivityName = c1.getString(3);

                        as = new AppEntry(childId, childLabel, childPackageName, childActivityName, "ICON", folderName, null);
                        // Each child is built with tile type ICON, the folder's id and no children
                        // of its own, so folders nest only one level deep.
                        children.add(as);
                        c1.moveToNext();

                    }

                    // The child cursor is closed on both branches, so no cursor stays open across
                    // iterations of the outer loop.
                    c1.close();
                }
                else
                {
                    c1.close();
                }

                as = new AppEntry(id, label, "", "", category, folderName, children);
            } else if (category.equals("ICON"))
            {
                as = new AppEntry(id, label, packageName, activityName, category, null, null);
            } else
            {
                // other tile types are kept as empty slots
                as = null;
            }

            // The entry is added even when as is null, so the list length equals the row count and
            // position k holds the row with the k-th smallest ICON_NO. For example, rows 0, 1, 2
            // typed ICON, FOLDER and any other type give [icon entry, folder entry, null].
            appEntries.add(as);

            c.moveToNext();
        }

        c.close();

        return appEntries;
    }


    /**
     * Returns each hidden app as the key activity##package; for example, package com.example.app
     * with activity com.example.app.Main gives com.example.app.Main##com.example.app. An empty
     * table gives null, while getLockedApps returns an empty set, so callers of the two handle
     * empty results differently.
     */
    public HashSet<String> getHiddenApps()
    {
        String[] columns = {"COL_HIDDEN_APPS_PACKG", "COL_HIDDEN_APPS_ACTIVITY"};

        // Repeated package and activity pairs collapse twice over: once through the distinct query
        // and again in the HashSet. COL_HIDDEN_APP_NAME is not read.
        Cursor c = db.query(true, "TAB_HIDDEN_APPS",
                columns, null, null, null, null, null, null);

        if (c.getCount() == 0)
        {
            c.close();
            return null;
        }

        String packageName;
        String activityName;


        HashSet<String> appStrings = new HashSet<>();

        c.moveToFirst();
        while (c.isAfterLast() == false)
        {
            packageName = c.getString(0);
            activityName = c.getString(1);

            // The key puts the activity first, then ##, then the package. Any lookup against this
            // set must build its key in exactly that order, as getLockedApps also does.
            appStrings.add(activityName + "##" + packageName);

            c.moveToNext();
        }

        c.close();

        return appStrings;
    }

    /**
     * Uses the same key format as getHiddenApps but reads the COL_ALL_APPS columns of
     * TAB_LOCKED_APPS, and it never returns null.
     */
    public HashSet<String> getLockedApps()
    {
        String[] columns = {"COL_ALL_APPS_PACKG", "COL_ALL_APPS_ACTIVITY"};

        Cursor c = db.query(true, "TAB_LOCKED_APPS", columns, null, null, null, null, null, null);

        // The set is created before the count check, which is what turns an empty table into an
        // empty set instead of null.
        HashSet<String> appStrings = new HashSet<>();

        if (c.getCount() == 0)
        {
            c.close();
            return appStrings;
        }

        String packageName;
        String activityName;

        c.moveToFirst();
        while (c.isAfterLast() == false)
        {
            packageName = c.getString(0);
            activityName = c.getString(1);

            // The same activity##package order as in getHiddenApps, so a key built for one set can
            // be tested against the other.
            appStrings.add(activityName + "##" + packageName);
            c.moveToNext();
        }

        c.close();

        return appStrings;
    }

    /**
     * Replaces the whole grid and all folder contents with states, in list order. Index i becomes
     * ICON_NO, and each child's index j becomes SEQ_NO. Both tables are cleared and rebuilt with
     * one multi-row INSERT each, then AppSync is told about the new list. states must not be
     * empty: with no rows, sb1 ends at "VALUES ", the insert fails and the clearing of both
     * tables is rolled back.
     */
    public void saveAppInfos(List<AppEntry> states, Context context, AppSettings settings)
    {

        // sb1 collects the grid tuples and sb2 the folder child tuples, and each becomes a single
        // INSERT carrying many value tuples.
        StringBuilder sb1 = new StringBuilder();
        StringBuilder sb2 = new StringBuilder();

        // This column order fixes the value order appended per grid row below: index, label,
        // activityName, packageName, category and folder id.
        sb1.append("INSERT INTO TAB_APP_INFO(ICON_NO,APP_NAME,PACKAGE_NAME, COL_ACTIVITY_NAME, TILE_TYPE,FOLDER_ID) VALUES ");

        sb2.append("INSERT INTO ");
        sb2.append("TAB_APP_FOLDER");
        sb2.append("(");
        // sb2's column list ends up as FOLDER_ID, SEQ_NO, APP_NAME, PACKAGE_NAME,
        // COL_ACTIVITY_NAME, and each child tuple below supplies values in that order.
        TextHelper.appendFour(sb2,"FOLDER_ID", ",", "SEQ_NO", ",");
        TextHelper.appendFour(sb2,"APP_NAME", ",", "PACKAGE_NAME", ",");
        sb2.append("COL_ACTIVITY_NAME");
        sb2.append(") VALUES ");

        String label, activityName, packageName, category, summary;

        // Set to true only when a folder with a non-null children list and a non-null summary has
        // at least one child, which is exactly when sb2 receives a tuple. It guards both the
        // separator trim and the second insert.
        boolean folderExists = false;
        for (int i = 0; i < states.size(); i++)
        {
            // sqlEscapeString wraps each value in single quotes and doubles any quote inside, so a
            // label such as it's becomes 'it''s' and cannot end the literal early.
            label = DatabaseUtils.sqlEscapeString(states.get(i).label);
            activityName = DatabaseUtils.sqlEscapeString(states.get(i).activityName);
            packageName = DatabaseUtils.sqlEscapeString(states.get(i).packageName);
            category = DatabaseUtils.sqlEscapeString(states.get(i).category);
            // Defaults to the escaped empty string ''. Every non-folder row gets this FOLDER_ID,
            // and so does every folder lacking a children list or a summary.
            summary = DatabaseUtils.sqlEscapeString("");

            // Non-folder entries take the empty branch and go straight to their grid tuple with
            // summary still ''.
            if (!states.get(i).category.equals("FOLDER"))
                ;
            else
            {
                List<AppEntry> children = states.get(i).children;
                // A folder lacking either its children list or its summary is still written as a
                // FOLDER grid row, but with FOLDER_ID '' and no child rows.
                if (children == null || states.get(i).summary == null)
                    ;
                else
                {
                    if (!children.isEmpty())
                        folderExists = true;

                    // The folder's summary becomes both its grid FOLDER_ID and the FOLDER_ID of
                    // each of its children, which is the only link getAppInfos follows.
                    summary = DatabaseUtils.sqlEscapeString(states.get(i).summary);

                    String label2, activityName2, packageName2;
                    // A folder whose children list is empty keeps its FOLDER_ID but appends no
                    // rows and leaves folderExists as it is.
                    for (int j = 0; j < children.size(); j++)
                    {
                        label2 = DatabaseUtils.sqlEscapeString(children.get(j).label);
                        activityName2 = DatabaseUtils.sqlEscapeString(children.get(j).activityName);
                        packageName2 = DatabaseUtils.sqlEscapeString(children.get(j).packageName);

                        // Each child tuple ends with a comma and newline. For a folder with
                        // summary Games and two children, sb2 gains ('Games',0,...), and
                        // ('Games',1,...), on separate lines, with j as SEQ_NO.
                        sb2.append("(");
                        sb2.append(summary);
                        sb2.append(",");
                        sb2.append(j);
                        TextHelper.appendFour(sb2,",", label2, ",", activityName2);
                        sb2.append(",");
                        sb2.append(packageName2);
                        sb2.append(")");
                        sb2.append(",\n");
                    }
                }
            }

            // ICON_NO is the loop index i starting at 0, so stored numbers run 0 to size-1 without
            // gaps whatever ids the entries held.
            sb1.append("(");
            sb1.append(i);
            sb1.append(" , ");
            sb1.append(label);
            TextHelper.appendFour(sb1," , ", activityName, ", ", packageName);
            TextHelper.appendFour(sb1," , ", category, " , ", summary);
            sb1.append(")");

            // Only the last tuple ends with a semicolon; three entries give (0 ...), (1 ...) and
            // (2 ...); on separate lines.
            if (i == states.size() - 1)
                sb1.append(";");
            else
                sb1.append(",\n");
        }

        // Every child tuple ends with the two characters comma and newline, and folderExists is
        // true only when at least one tuple was appended. Cutting two characters therefore removes
        // exactly the last separator and never reaches into the column list.
        String folderSB2String = sb2.toString();

        // replace the trailing ",\n" of the folder rows with ";"
        if (folderExists)
            folderSB2String = StringBuilders.concat(folderSB2String.substring(0, folderSB2String.length() - 2), ";");

        // Both deletes and the inserts run in one transaction. If an insert throws, the deletes
        // are rolled back and the old grid and folders stay.
        db.beginTransaction();
        try
        {
            // Both tables are emptied first because neither has a key that would reject or replace
            // an existing ICON_NO or SEQ_NO, so inserting without clearing would leave old and new
            // rows side by side.
            db.execSQL("delete from TAB_APP_INFO");
            db.execSQL("delete from TAB_APP_FOLDER");

            // All grid rows go in as one statement. If it throws, endTransaction in finally rolls
            // back the deletes, and the exception leaves the method before AppSync is told.
            db.execSQL(sb1.toString());

            if (folderExists)
                db.execSQL(folderSB2String);
            // Without this mark, endTransaction rolls everything back, so it must stay after the
            // last statement in the block.
            db.setTransactionSuccessful();
        }
        finally
        {
            db.endTransaction();
        }

        // Runs only when the transaction committed without throwing, and it receives the list as
        // passed in, not the rows as read back.
        AppSync.updateApps(states, settings);

    }

    /**
     * SQLiteOpenHelper calls this for a file without a stored version, and onUpgrade calls it
     * after its drops. It creates eight tables and then seeds them. The square brackets are SQLite
     * identifier quoting, and SQLite does not enforce the VARCHAR2 lengths, storing text of any
     * length.
     */
    @Override
    public void onCreate(SQLiteDatabase db)
    {

        try
        {
            Log.i("create sql tables: ", "create");

            // TAB_APP_INFO has no primary key, so unique ICON_NO values depend on saveAppInfos
            // clearing the table and writing list indexes.
            db.execSQL("CREATE TABLE [TAB_APP_INFO] ([ICON_NO] Integer,"
                    + "[APP_NAME] VARCHAR2(200), [PACKAGE_NAME] VARCHAR2(200), [COL_ACTIVITY_NAME] VARCHAR2(400),[TILE_TYPE] VARCHAR2(200),"
                    + "[FOLDER_ID] VARCHAR2(200));");
            // TAB_HIDDEN_APPS and TAB_LOCKED_APPS share one shape, and only their package and
            // activity columns are read by getHiddenApps and getLockedApps.
            db.execSQL("CREATE TABLE [TAB_HIDDEN_APPS] ([COL_HIDDEN_APPS_SEQ] INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "[COL_HIDDEN_APP_NAME] VARCHAR2(200),[COL_HIDDEN_APPS_PACKG] VARCHAR2(200),[COL_HIDDEN_APPS_ACTIVITY] VARCHAR2(200));");
            // Child rows link to a grid row only through matching FOLDER_ID text, with no foreign
            // key, so removing or rewriting a grid row leaves its children in place until
            // deleteFolder or saveAppInfos deletes them.
            db.execSQL(
                "CREATE TABLE [TAB_APP_FOLDER]([FOLDER_ID] VARCHAR2(200),[SEQ_NO] INTEGER, [APP_NAME] VARCHAR2(200)," +
                           " [PACKAGE_NAME] VARCHAR2(200), [COL_ACTIVITY_NAME] VARCHAR2(400));");
            db.execSQL("CREATE TABLE [TAB_LOCKED_APPS] ([COL_LOCKED_APPS_SEQ] INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "[COL_HIDDEN_APP_NAME] VARCHAR2(200),[COL_ALL_APPS_PACKG] VARCHAR2(200),[COL_ALL_APPS_ACTIVITY] VARCHAR2(200));");
            // WALLPAPER_NO is a plain column, separate from the AUTOINCREMENT SEQ_NO, and
            // insertDefaultData fills it with 1 to 40.
            db.execSQL("CREATE TABLE [TAB_WALLPAPER]([SEQ_NO] INTEGER PRIMARY KEY AUTOINCREMENT,[WALLPAPER_NO] INTEGER,[IS_WALLPAPER_LOCKED] VARCHAR2(200) );");
            db.execSQL("CREATE TABLE [TAB_NOTES] ([NOTES_SEQ] INTEGER PRIMARY KEY AUTOINCREMENT, [NOTES_TITLE] VARCHAR2(200), [NOTES_DATA] VARCHAR2(400) );");
            // QUOTES_SEQ is a plain Integer without AUTOINCREMENT, so the sequence numbers come
            // entirely from the seed inserts.
            db.execSQL("CREATE TABLE [TAB_QUOTES] ([QUOTES_SEQ] Integer,[QUOTES_AUTHOR] VARCHAR2(200), [QUOTES_DATA] VARCHAR2(400));");
            db.execSQL("CREATE TABLE [TABLE_WIDGET] ([COL_WIDGET_SNO] INTEGER PRIMARY KEY AUTOINCREMENT, [COL_WIDGET_ID] VARCHAR2(200),[COL_WIDGET_STYLE_ID] VARCHAR2(200));");

            // Seeding uses the same db parameter within this call, so every table it fills must be
            // created above it.
            insertDefaultData(db);

        }
        catch (Exception e)
        {
            // Only the exception message is printed to standard output; the stack trace is not.
            System.out.println(e.getMessage());
        }
    }

    /**
     * Every upgrade, whatever the old version, drops all tables and rebuilds them through
     * onCreate. Saved grid rows, folders, hidden and locked apps and notes are gone afterwards,
     * and the seed rows come back. A downgrade does not reach this method; SQLiteOpenHelper's
     * default onDowngrade throws.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion,
                          int newVersion)
    {
        db.execSQL("DROP TABLE IF EXISTS TAB_APP_INFO");
        db.execSQL("DROP TABLE IF EXISTS TAB_HIDDEN_APPS");
        db.execSQL("DROP TABLE IF EXISTS TAB_APP_FOLDER");
        db.execSQL("DROP TABLE IF EXISTS TAB_WALLPAPER");
        db.execSQL("DROP TABLE IF EXISTS TAB_NOTES");
        db.execSQL("DROP TABLE IF EXISTS TAB_QUOTES");
        db.execSQL("DROP TABLE IF EXISTS TAB_LOCKED_APPS");
        // onCreate does not create TAB_THEME. IF EXISTS lets this drop pass whether or not an
        // older file still has that table.
        db.execSQL("DROP TABLE IF EXISTS TAB_THEME");
        db.execSQL("DROP TABLE IF EXISTS TABLE_WIDGET");

        // Rebuilds on the same db parameter, inside the transaction SQLiteOpenHelper holds open
        // around onUpgrade.
        onCreate(db);
    }

    /**
     * Deletes every child row filed under folderName and leaves any grid row that refers to it
     * untouched; updateApp clears that row's FOLDER_ID itself before calling here.
     */
    public void deleteFolder(String folderName)
    {
        // folderName is bound as an argument, so a name containing a quote matches literally.
        // Several folders sharing one name lose their children together.
        db.execSQL("delete from TAB_APP_FOLDER where FOLDER_ID  =?", new Object[]{folderName});
    }

}
