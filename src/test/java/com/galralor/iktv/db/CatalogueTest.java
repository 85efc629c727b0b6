/*
 * Runs the media catalogue against a copy of stubs/song.db and the common database: acronym and
 * singer search with paging, favouriting and unfavouriting a song, reconciling the downloaded
 * flags with files on a mounted volume, and saving, finding and removing a remote user. Each test
 * starts from a fresh copy of the song database, and the database manager's onDestroy is called
 * after every test.
 */
package com.galralor.iktv.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Environment;
import android.os.UserHandle;
import android.os.storage.StorageManager;

import com.galralor.iktv.entity.Media;
import com.galralor.iktv.entity.RemoteUser;
import com.galralor.iktv.entity.Song;
import com.galralor.iktv.helper.CommonManager;
import com.galralor.iktv.helper.MediaManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

/** The catalogue queries the lists run, favourites, the sync with storage and the phones kept in common.db, over stubs/song.db. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {
    private Context ctx;
    /**
     * MediaManager is a singleton, so one instance serves every test while setUp replaces the
     * database file under it.
     */
    private final MediaManager media = MediaManager.getInstance();

    @Before
    public void setUp() throws Exception {
        ctx = RuntimeEnvironment.getApplication();
        // REPLACE_EXISTING overwrites the file an earlier test may have changed, so favourites and
        // sync flags start from the fixture's own state; checkDatabase is called only after the
        // copy is in place.
        Files.copy(Paths.get("stubs/song.db"), new File(ctx.getDir(DBConstants.SONG_DB_DIR, Context.MODE_PRIVATE), "song.db").toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        media.checkDatabase(ctx);
    }

    @After
    public void tearDown() {
        MediaDBManager.getInstance(ctx).onDestroy();
    }

    private List<Integer> numbers(List<Media> list) {
        List<Integer> out = new ArrayList<>();
        for (Media m : list) {
            out.add(m.getNumber());
        }
        return out;
    }

    @Test
    public void searchByAcronymAndSingerWithPaging() {
        // "Y" matches YLDBWDX, YY and YLX; pages of two give two, then one
        assertEquals(3, (int) media.getSongCount(ctx, "Y", null, null, -1, null, null, null, null).blockingFirst());
        // The last argument is the limit as text, read as offset,count: "0,2" takes the first two
        // of the three matches and "2,2" starts at offset 2, leaving one.
        assertEquals(2, media.getSongs(ctx, "Y", null, null, -1, null, null, null, null, "0,2").blockingFirst().size());
        assertEquals(1, media.getSongs(ctx, "Y", null, null, -1, null, null, null, null, "2,2").blockingFirst().size());
        // two letters narrow to acronyms that start with them
        assertEquals(2, media.getSongs(ctx, "YL", null, null, -1, null, null, null, null, "10").blockingFirst().size());
        // Only the singer argument is set here, so the listing holds that singer's songs, at most
        // ten; 10001 belongs to another singer in the fixture.
        List<Integer> jay = numbers(media.getSongs(ctx, null, null, null, -1, "周杰伦", null, null, null, "10").blockingFirst());
        assertTrue(jay.contains(10003) && jay.contains(10009));
        assertFalse(jay.contains(10001));
    }

    @Test
    public void favouritesAreKept() {
        Song song = media.getSongByNumber(ctx, 10002).blockingFirst();
        // favoriteMedia returns true when it records the change; the looper is idled so anything
        // it posted finishes before the listing.
        assertTrue(media.favoriteMedia(ctx, song, true));
        ShadowLooper.idleMainLooper();
        // The eighth argument set to true limits the listing to favourites.
        List<Integer> favourites = numbers(media.getSongs(ctx, null, null, null, -1, null, null, true, null, "10").blockingFirst());
        assertTrue(favourites.contains(10002));
        assertTrue(media.favoriteMedia(ctx, song, false));
        ShadowLooper.idleMainLooper();
        assertFalse(numbers(media.getSongs(ctx, null, null, null, -1, null, null, true, null, "10").blockingFirst()).contains(10002));
    }

    @Test
    public void syncMarksWhatIsOnStorage() throws Exception {
        // 青花瓷 (10003) is marked not downloaded but its file is on storage; 月亮代表我的心 (10001) is
        // marked downloaded but its file is not there
        File storage = Environment.getExternalStorageDirectory();
        File file = new File(storage, "IKTV/Medias/song0/10003.mpg");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[16]);
        // The primary volume is registered as mounted at the external storage root, so the file
        // under IKTV/Medias/song0 lies on a volume the StorageManager reports.
        shadowOf(ctx.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder(
                "primary", storage, "Internal storage", UserHandle.getUserHandleForUid(0), Environment.MEDIA_MOUNTED).build());
        // Before syncing, the local list follows the flags stored in the database, not the files.
        List<Integer> before = media.getLocalSongNumbers(ctx, null).blockingFirst();
        assertTrue(before.contains(10001) && !before.contains(10003));

        // After syncMedias both flags follow storage: the file that is present marks 10003
        // downloaded, and the missing file clears 10001.
        assertTrue(media.syncMedias(ctx));
        List<Integer> after = media.getLocalSongNumbers(ctx, null).blockingFirst();
        assertTrue(after.contains(10003));
        assertFalse(after.contains(10001));
    }

    @Test
    public void remoteUsersAreKeptAndRemoved() {
        RemoteUser user = new RemoteUser();
        user.setNickName("phone-1");
        user.setAvatarUrl("http://127.0.0.1/avatar.png");
        CommonManager.getInstance(ctx).saveRemoteUser(user);
        RemoteUser kept = CommonManager.getInstance(ctx).getRemoteUserByName("phone-1").blockingFirst();
        assertEquals("http://127.0.0.1/avatar.png", kept.getAvatarUrl());
        assertEquals(1, CommonManager.getInstance(ctx).removeRemoteUser(kept));
        // After removal the lookup still emits a RemoteUser, but one with a null nickname, so
        // absence is checked on the field rather than on the object.
        assertEquals(null, CommonManager.getInstance(ctx).getRemoteUserByName("phone-1").blockingFirst().getNickName());
    }
}
