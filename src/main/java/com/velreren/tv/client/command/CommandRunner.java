/*
 * Builds request Bundles for a remote service, runs them through chains of ServiceRequest commands
 * and unpacks the result code and data into Result objects. Each public query fills a params
 * Bundle with extras, wraps one command in an array and hands it to runCommands, which feeds each
 * command's output Bundle into the next. The chain stops on a non-zero code or a false continue
 * flag. List queries go through executeForResultList, which refuses the main thread and turns
 * exceptions into codes through parseErrorCode. DataListCommand splits a large max count into
 * pages of PageSizeConfig's size and merges the pages into one list.
 */
package com.velreren.tv.client.command;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Looper;
import android.os.Parcelable;
import android.util.Log;

import com.velreren.tv.client.NotInitializedException;
import com.velreren.tv.client.OperationInMainThreadException;
import com.velreren.tv.client.Result;
import com.velreren.tv.client.request.ResultCodes;
import com.velreren.tv.client.request.ServiceRequest;
import com.velreren.tv.client.data.Album;
import com.velreren.tv.client.data.Channel;
import com.velreren.tv.client.data.Media;
import com.velreren.tv.client.data.Playlist;
import com.velreren.tv.client.data.Video;
import com.velreren.tv.client.feature.common.PlayParams;

import java.util.ArrayList;
import java.util.List;

public final class CommandRunner {
    /**
     * Handed to every command built here; StartActivityCommand uses it to launch the Intent.
     */
    private final Context context;

    public CommandRunner(Context context) {
        this.context = context;
    }

    /**
     * No params are passed, so DataListCommand finds no max count, reads -1 and makes one request
     * with page size -1.
     */
    public final Result<List<Channel>> queryChannels() {
        ServiceRequest[] commands = new ServiceRequest[] {
                createParcelableListCommand(10200, 30001) };
        return executeForResultList(null, commands);
    }

    public final Result<List<Media>> queryChannelMedia(Channel channel, int maxCount) {
        // A null channel throws IllegalArgumentException before any request is built.
        assertTrue(channel != null, "Channel should not be null!");
        Bundle params = new Bundle();
        params.putParcelable("com.velreren.tv.sdk.extra.EXTRA_CHANNEL", channel);
        putMaxCount(params, maxCount);
        final ServiceRequest[] commands = new ServiceRequest[] {
                createParcelableListCommand(10200, 30010) };
        return executeForResultList(params, commands);
    }

    /**
     * Unlike the list queries, this has no main-thread check. runCommands never returns null, so
     * getString is safe; a failed call gives a non-zero code and usually a null URL.
     */
    public final Result<String> getPictureUrl(Media media, int type, int size) {
        Bundle params = new Bundle();
        // Only a Playlist, Album or Video adds a key; any other Media, or null, sends no media
        // extra.
        putMedia(params, media);
        params.putInt("com.velreren.tv.sdk.extra.EXTRA_PICTURE_TYPE", type);
        putPictureSize(params, size);

        final ServiceRequest[] commands = new ServiceRequest[] {
                createSimpleInvokeCommand(this.context, 10201) };
        final Bundle result = runCommands(params, commands);
        final int code = parseResultCode(result);
        final String data = result.getString("com.velreren.tv.sdk.extra.EXTRA_RESOURCE_PICTURE_URL");
        return new Result<String>(code, data);
    }

    public final Result<String> getQrCodeUrl() {
        final ServiceRequest[] commands = new ServiceRequest[] {
                createSimpleInvokeCommand(this.context, 10402) };
        final Bundle result = runCommands(null, commands);
        final int code = parseResultCode(result);
        final String data = result.getString("com.velreren.tv.sdk.extra.EXTRA_QRCODE_URL");
        return new Result<String>(code, data);
    }

    /**
     * Same as getQrCodeUrl but with operation 10403; both read the URL from the same key.
     */
    public final Result<String> getAltQrCodeUrl() {
        final ServiceRequest[] commands = new ServiceRequest[] {
                createSimpleInvokeCommand(this.context, 10403) };
        final Bundle result = runCommands(null, commands);
        final int code = parseResultCode(result);
        final String data = result.getString("com.velreren.tv.sdk.extra.EXTRA_QRCODE_URL");
        return new Result<String>(code, data);
    }

    public final Result<List<Media>> queryMediaByPosition(int position) {
        final Bundle params = new Bundle();
        params.putInt("com.velreren.tv.sdk.extra.EXTRA_POSITION", position);
        final ServiceRequest[] commands = new ServiceRequest[] {
                createParcelableListCommand(10203, 30002) };
        return executeForResultList(params, commands);
    }

    /**
     * StringListCommand gets no max count either, so it makes one request and returns the list
     * packed as a string list.
     */
    public final Result<List<String>> uploadPictures(int size, ArrayList<String> list) {
        final Bundle params = new Bundle();
        putPictureSize(params, size);
        params.putStringArrayList("com.velreren.tv.sdk.extra.EXTRA_PICTURE_URL", list);
        final ServiceRequest[] commands = new ServiceRequest[] {
                new StringListCommand(this.context) };
        return executeForResultList(params, commands);
    }

    private ServiceRequest createParcelableListCommand(int operation, int mode) {
        return new ParcelableListCommand(this.context, operation, mode);
    }

    /**
     * Comparing thread ids detects the main looper's thread, where this blocking call is rejected.
     * Any exception from the chain or from parsing is caught, leaving resultList null with a code
     * from parseErrorCode. A stored value that is not a List fails the cast on assignment and is
     * reported the same way, as code 1.
     */
    private static <T> Result<List<T>> executeForResultList(Bundle params,
            ServiceRequest... commands) {
        if (Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()) {
            throw new OperationInMainThreadException(
                    "This function cannot be called in main thread!", null);
        }
        int code;
        List<T> resultList = null;
        try {
            final Bundle result = runCommands(params, commands);
            code = parseResultCode(result);
            resultList = parseResultData(result);
        } catch (Exception e) {
            code = parseErrorCode(e);
        }
        return new Result<List<T>>(code, resultList);
    }

    /**
     * Maps failures to result codes: a DeadObjectException (the remote process died) gives 8,
     * NotInitializedException gives 3, anything else gives 1. It never returns 0, so callers
     * always treat a caught exception as failure.
     */
    public static int parseErrorCode(Exception e) {
        Log.d("Utils", "parseErrorCode(" + e + ")", e);
        if (e instanceof DeadObjectException) {
            return 8;
        }
        if (e instanceof NotInitializedException) {
            return 3;
        }
        return 1;
    }

    /**
     * Logs and throws IllegalArgumentException when the condition is false; used for argument
     * checks.
     */
    public static void assertTrue(boolean condition, String message) {
        if (!condition) {
            Log.w("Utils", "assertTrue() fail! message is: " + message);
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Logs the size, then every key and value; a null bundle only logs a marker.
     */
    public static void dumpBundle(String tag, Bundle bundle) {
        if (bundle != null) {
            Log.d("Utils", "dumpBundle() " + tag + ": bundle size=" + bundle.size());
            for (String key : bundle.keySet()) {
                Log.d("Utils", "dumpBundle() " + tag + ": key[" + key + "]=" + bundle.get(key));
            }
            return;
        }
        Log.d("Utils", "dumpBundle() " + tag + ": Null Bundle");
    }

    public static void dumpIntent(String tag, Intent intent) {
        if (intent != null) {
            Log.d("Utils", "dumpIntent() " + tag + ": action=" + intent.getAction());
            Log.d("Utils", "dumpIntent() " + tag + ": categories=" + intent.getCategories());
            // Logs the flags both in decimal and in binary, so individual bits can be read.
            Log.d("Utils",
                    "dumpIntent() " + tag + ": flag=" + intent.getFlags() + "["
                    + Integer.toBinaryString(intent.getFlags()) + "]");
            dumpBundle(tag, intent.getExtras());
            return;
        }
        Log.d("Utils", "dumpIntent() " + tag + ": Null Intent");
    }

    public static Bundle createResultBundle(int code) {
        Bundle result = new Bundle();
        setResultCode(result, code);
        return result;
    }

    /**
     * A null bundle or a missing key both give 1, so an absent code counts as failure; only an
     * explicit 0 passes runCommands and the paging loop.
     */
    public static int parseResultCode(Bundle bundle) {
        dumpBundle("parseResultCode()", bundle);
        int code = 1;
        if (bundle != null && bundle.containsKey("com.velreren.tv.sdk.extra.EXTRA_RESULT_CODE")) {
            code = bundle.getInt("com.velreren.tv.sdk.extra.EXTRA_RESULT_CODE", 1);
        }
        Log.d("ParamsHelper", "parseResultCode() return " + code);
        return code;
    }

    /**
     * A null bundle is skipped silently; the code is still logged.
     */
    public static void setResultCode(Bundle bundle, int code) {
        if (bundle != null) {
            bundle.putInt("com.velreren.tv.sdk.extra.EXTRA_RESULT_CODE", code);
        }
        Log.d("ParamsHelper", "setResultCode(" + code + ")");
    }

    /**
     * The data-type extra picks the getter: 0 gives a single Parcelable, then a Parcelable array,
     * a Parcelable list or a string list. An unknown type or a null bundle gives null. The cast is
     * unchecked, so a mismatch only shows where the caller assigns the value.
     */
    public static <T> T parseResultData(Bundle bundle) {
        dumpBundle("parseResultData()", bundle);
        if (bundle != null) {
            int type = bundle.getInt("com.velreren.tv.sdk.extra.EXTRA_RESULT_DATA_TYPE",
                    ResultCodes.TYPE_DEFAULT);
            if (type == 0) {
                return (T) bundle.getParcelable("com.velreren.tv.sdk.extra.EXTRA_RESULT_DATA_VALUE");
            }
            if (ResultCodes.TYPE_PARCELABLE_ARRAY == type) {
                return (T) bundle.getParcelableArray("com.velreren.tv.sdk.extra.EXTRA_RESULT_DATA_VALUE");
            }
            if (ResultCodes.TYPE_PARCELABLE_LIST == type) {
                return (T) bundle.getParcelableArrayList("com.velreren.tv.sdk.extra.EXTRA_RESULT_DATA_VALUE");
            }
            if (ResultCodes.TYPE_STRING_LIST == type) {
                return (T) bundle.getStringArrayList("com.velreren.tv.sdk.extra.EXTRA_RESULT_DATA_VALUE");
            }
        }
        return null;
    }

    public static void putPlayParams(Bundle dataBundle, PlayParams data) {
        dataBundle.putParcelable("com.velreren.tv.sdk.extra.EXTRA_MEDIA_PLAY_PARAMS", data);
    }

    public static void putPageNo(Bundle dataBundle, int data) {
        dataBundle.putInt("com.velreren.tv.sdk.extra.EXTRA_PAGE_NO", data);
    }

    public static void putPageSize(Bundle dataBundle, int data) {
        dataBundle.putInt("com.velreren.tv.sdk.extra.EXTRA_PAGE_SIZE", data);
    }

    public static void putOperationType(Bundle dataBundle, int data) {
        dataBundle.putInt("com.velreren.tv.sdk.extra.EXTRA_OPERATION_TYPE", data);
    }

    public static void putOperationDataType(Bundle dataBundle, int data) {
        dataBundle.putInt("com.velreren.tv.sdk.extra.EXTRA_OPERATION_DATA_TYPE", data);
    }

    public static void putOperationTarget(Bundle dataBundle, int data) {
        dataBundle.putInt("com.velreren.tv.sdk.extra.EXTRA_OPERATION_TARGET", data);
    }

    public static void putCount(Bundle dataBundle, int data) {
        dataBundle.putInt("com.velreren.tv.sdk.extra.EXTRA_COUNT", data);
    }

    public static void putTitle(Bundle dataBundle, String data) {
        dataBundle.putString("com.velreren.tv.sdk.extra.EXTRA_TITLE", data);
    }

    public static void putSort(Bundle dataBundle, String data) {
        dataBundle.putString("com.velreren.tv.sdk.extra.EXTRA_SORT", data);
    }

    /**
     * DataListCommand reads this key back to decide on paging; without it the count is -1 and one
     * request is made.
     */
    public static void putMaxCount(Bundle dataBundle, int data) {
        dataBundle.putInt("com.velreren.tv.sdk.extra.EXTRA_MAX_COUNT", data);
    }

    private static void putPictureSize(Bundle dataBundle, int data) {
        dataBundle.putInt("com.velreren.tv.sdk.extra.EXTRA_PICTURE_SIZE", data);
    }

    /**
     * Copies into a new ArrayList because putStringArrayList needs an ArrayList. A null or empty
     * list writes no key at all.
     */
    public static void putFilterTags(Bundle dataBundle, List<String> data) {
        if (data != null && !data.isEmpty()) {
            final ArrayList<String> tags = new ArrayList<String>();
            for (String tag : data) {
                tags.add(tag);
            }
            dataBundle.putStringArrayList("com.velreren.tv.sdk.extra.EXTRA_FILTER_TAGS", tags);
        }
    }

    /**
     * The first matching instanceof wins, so an object passing more than one check is stored only
     * under the Playlist or Album key.
     */
    public static void putMedia(Bundle dataBundle, Media data) {
        if ((data instanceof Playlist)) {
            dataBundle.putParcelable("com.velreren.tv.sdk.extra.EXTRA_PLAYLIST", (Playlist) data);
        } else if ((data instanceof Album)) {
            dataBundle.putParcelable("com.velreren.tv.sdk.extra.EXTRA_ALBUM", (Album) data);
        } else if ((data instanceof Video)) {
            dataBundle.putParcelable("com.velreren.tv.sdk.extra.EXTRA_VIDEO", (Video) data);
        }
    }

    /**
     * Packs the merged list under the Parcelable-list data type, so parseResultData returns it
     * through getParcelableArrayList.
     */
    static final class ParcelableListCommand<T extends Parcelable> extends
            CommandRunner.DataListCommand<T> {
        public ParcelableListCommand(Context context, int operation, int mode) {
            super(context, operation, mode);
        }

        @Override
        public final Bundle buildResultBundle() {
            final Bundle result = new Bundle();
            CommandRunner.setResultCode(result, this.resultCode);
            ArrayList<T> list = this.resultList;
            Log.d("ParamsHelper", "setResultData(" + list + ")");
            result.putInt("com.velreren.tv.sdk.extra.EXTRA_RESULT_DATA_TYPE",
                    ResultCodes.TYPE_PARCELABLE_LIST);
            result.putParcelableArrayList("com.velreren.tv.sdk.extra.EXTRA_RESULT_DATA_VALUE", list);
            CommandRunner.dumpBundle("setResultData()", result);
            return result;
        }
    }

    /**
     * Fixed operation 10401 and mode 30007; the list is packed under the string-list data type.
     */
    static final class StringListCommand extends CommandRunner.DataListCommand<String> {
        public StringListCommand(Context context) {
            super(context, 10401, 30007);
        }

        @Override
        public final Bundle buildResultBundle() {
            final Bundle result = new Bundle();
            CommandRunner.setResultCode(result, this.resultCode);
            ArrayList<String> list = this.resultList;
            Log.d("ParamsHelper", "setResultDataOfArrayString(" + list + ")");
            result.putInt("com.velreren.tv.sdk.extra.EXTRA_RESULT_DATA_TYPE",
                    ResultCodes.TYPE_STRING_LIST);
            result.putStringArrayList("com.velreren.tv.sdk.extra.EXTRA_RESULT_DATA_VALUE", list);
            CommandRunner.dumpBundle("setResultDataOfArrayString()", result);
            return result;
        }
    }

    /**
     * Sends a list request and stores the outcome in resultList and resultCode, which the
     * subclass's buildResultBundle then packs. Level is fixed at 20003. Each public query creates
     * a new instance, so the fields start as null and 1.
     */
    abstract static class DataListCommand<T> extends ServiceRequest {
        protected ArrayList<T> resultList;
        protected int resultCode = 1;

        public DataListCommand(Context context, int operation, int mode) {
            super(context, operation, 20003, mode);
        }

        public abstract Bundle buildResultBundle();

        @Override
        public final Bundle execute(Bundle params) {
            // params is copied first and the three operation keys are written after, so they
            // replace any same keys the caller put in.
            final Bundle dataBundle = new Bundle();
            CommandRunner.copyBundle(dataBundle, params);
            CommandRunner.putOperationTarget(dataBundle, getKind());
            CommandRunner.putOperationType(dataBundle, getLevel());
            CommandRunner.putOperationDataType(dataBundle, getMode());

            // -1 when the caller gave no max count.
            final int maxCount = dataBundle.getInt("com.velreren.tv.sdk.extra.EXTRA_MAX_COUNT", -1);

            final int maxPageSize = PageSizeConfig.getMaxPageSize();

            Log.d("DataListCommand", "process() maxCount=" + maxCount + ", pageSize=" + maxPageSize);

            // A count at or under the page size, including -1, takes the single-request branch
            // below.
            if (maxCount > maxPageSize) {
                // Fetch the data page by page, the last page only asks for the remainder
                final int pageCount = (int) Math.ceil(maxCount * 1.0D / maxPageSize);

                for (int i = 1; i <= pageCount; ++i) {
                    int pageMaxCount = maxPageSize;
                    if ((i == pageCount) && (i != 1) && (maxCount % maxPageSize != 0)) {
                        pageMaxCount = maxCount % maxPageSize;
                    }
                    // The same dataBundle is reused, so each pass overwrites the previous page
                    // number and count. The page size stays at the full maxPageSize while the max
                    // count carries the per-page cap.
                    CommandRunner.putPageNo(dataBundle, i);
                    CommandRunner.putPageSize(dataBundle, maxPageSize);
                    CommandRunner.putMaxCount(dataBundle, pageMaxCount);

                    int pageCode;
                    ArrayList pageList = null;
                    try {
                        final Bundle result = ClientManager.getInstance().request(dataBundle);
                        pageCode = CommandRunner.parseResultCode(result);
                        pageList = CommandRunner.parseResultData(result);
                    } catch (Exception e) {
                        Log.w("DataListCommand", "process() error!", e);
                        pageCode = CommandRunner.parseErrorCode(e);
                    }

                    Log.d("DataListCommand", "process() pageNo=" + i + ", pageMaxCount="
                            + pageMaxCount + ", pageCode=" + pageCode);

                    // A failing first page keeps its code and list as the result. A failure after
                    // a good page is dropped, so the earlier pages are returned with code 0.
                    // Either way paging stops.
                    if (pageCode != 0) {
                        if (this.resultList == null) {
                            this.resultList = pageList;
                            this.resultCode = pageCode;
                            Log.d("DataListCommand", "process() fist one error mCode="
                                    + this.resultCode + ", mList=" + this.resultList);
                        }
                        break;
                    }
                    // The first good page's list becomes resultList itself, and later pages are
                    // appended to it.
                    if (this.resultList == null) {
                        this.resultList = pageList;
                        this.resultCode = pageCode;
                        Log.d("DataListCommand", "process() first one mCode=" + this.resultCode
                                + ", mList=" + this.resultList);
                    } else if (pageList != null) {
                        this.resultList.addAll(pageList);
                    }

                    // A null or short page ends the loop early. For example, if page 1 of a
                    // 150-item request returns only 45 items, no second request is made. The
                    // remainder page naturally ends here too.
                    if ((pageList == null) || (pageList.size() < maxPageSize)) {
                        Log.d("DataListCommand", "process() reach end! pageData=" + pageList);
                        break;
                    }
                }
            } else {
                CommandRunner.putPageNo(dataBundle, 1);
                // Page size is set to maxCount, which is -1 when no max count was given; the
                // max-count extra is left as the caller set it, or absent.
                CommandRunner.putPageSize(dataBundle, maxCount);

                int pageCode;
                ArrayList pageList = null;
                try {
                    final Bundle result = ClientManager.getInstance().request(dataBundle);
                    pageCode = CommandRunner.parseResultCode(result);
                    pageList = CommandRunner.parseResultData(result);
                } catch (Exception e) {
                    Log.w("DataListCommand", "process() error!", e);
                    pageCode = CommandRunner.parseErrorCode(e);
                }
                Log.d("DataListCommand", "process() once pageCode=" + pageCode
                        + ", pageData=" + pageList);
                this.resultCode = pageCode;
                this.resultList = pageList;
            }
            Log.d("DataListCommand", "process() mCode=" + this.resultCode + ", mList="
                    + this.resultList);

            return buildResultBundle();
        }
    }

    /**
     * Each command receives the previous command's output, starting with params. An empty or null
     * array returns code 6 without running anything. The continue flag defaults to true when
     * absent. A command returning null gives code 1, because parseResultCode reads 1 and
     * getBoolean then throws, which is caught, so the chain stops.
     */
    public static Bundle runCommands(Bundle params, ServiceRequest... commands) {
        if ((commands == null) || (commands.length == 0)) {
            return createResultBundle(6);
        }

        int code = 1;

        boolean contunue = false;

        Bundle result = params;

        final int count = commands.length;
        for (int i = 0; i < count; ++i) {
            final ServiceRequest command = commands[i];
            try {
                result = command.execute(result);

                code = parseResultCode(result);

                contunue = result.getBoolean(
                        "com.velreren.tv.sdk.extra.EXTRA_COMMAND_CONTINUE", true);
            } catch (Exception e) {
                Log.w("CommandRunner", "executeCommand() error!", e);
                // parseErrorCode is never 0, so an exception always breaks the loop below.
                code = parseErrorCode(e);
            }
            if ((code != 0) || (!contunue)) {
                Log.w("CommandRunner", "executeCommand() [" + i
                        + "] break for code=" + code + ", serverContinue="
                        + contunue);

                dumpBundle("executeCommand()", result);
                break;
            }
        }

        // Null when params was null and the first command threw, or when a command returned null.
        if (result == null) {
            result = new Bundle();
        }

        // The final code overwrites whatever code the last command wrote. If the first command
        // threw, result is still params, so the code goes into the caller's own bundle.
        setResultCode(result, code);

        return result;
    }

    /**
     * putAll copies the mappings only; the values themselves are shared. A null on either side
     * leaves dest unchanged.
     */
    public static void copyBundle(Bundle dest, Bundle source) {
        dumpBundle("copyBundle() target=", dest);
        dumpBundle("copyBundle() source=", source);

        if ((dest != null) && (source != null)) {
            dest.putAll(source);
        }

        dumpBundle("copyBundle() final=", dest);
    }

    /**
     * The int named mode is passed as the operation; level 20003 and mode 30007 are fixed. For
     * example, getQrCodeUrl sends 10402 as the operation.
     */
    private static ServiceRequest createSimpleInvokeCommand(Context context, int mode) {
        return new SimpleInvokeCommand(context, mode, 20003, 30007);
    }

    public static ServiceRequest createStartActivityCommand(Context context) {
        return new StartActivityCommand(context);
    }

    public static ServiceRequest createGetIntentCommand(Context context, int operation) {
        return new GetIntentCommand(context, operation);
    }

    /**
     * Level 20001, mode 30000. Exceptions are turned into a result bundle carrying the error code,
     * so runCommands sees a normal failing result instead of an exception.
     */
    static final class GetIntentCommand extends ServiceRequest {
        public GetIntentCommand(Context context, int operation) {
            super(context, operation, 20001, 30000);
        }

        @Override
        public final Bundle execute(Bundle params) {
            Bundle dataBundle = new Bundle();
            // Unlike the other commands, the operation keys are written before params is copied,
            // so same-named keys in params win.
            CommandRunner.putOperationTarget(dataBundle, getKind());
            CommandRunner.putOperationType(dataBundle, getLevel());
            CommandRunner.putOperationDataType(dataBundle, getMode());
            CommandRunner.copyBundle(dataBundle, params);

            Bundle result;
            try {
                result = ClientManager.getInstance().request(dataBundle);
            } catch (Exception e) {
                Log.w("GetIntentCommand", "process() error!", e);
                result = CommandRunner.createResultBundle(CommandRunner.parseErrorCode(e));
            }
            return result;
        }
    }

    /**
     * Takes its Intent from params through parseResultData, which only returns a single Parcelable
     * when the data type is 0. In a runCommands chain, params is the previous command's result
     * bundle.
     */
    static final class StartActivityCommand extends ServiceRequest {
        public StartActivityCommand(Context context) {
            super(context, 10000, 20000, 30000);
        }

        @Override
        public final Bundle execute(Bundle params) {
            final Context context = getContext();
            final Intent intent = (Intent) parseResultData(params);
            Log.d("Utils", "startActivity(" + intent + ")");

            dumpIntent("startActivity()", intent);

            int flags = intent.getFlags();
            // A negative value means the top bit is set; the whole set is then replaced with
            // NEW_TASK, CLEAR_TOP and CLEAR_TASK. Any other value is kept as it is.
            if (flags < 0) {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK;
            }
            intent.setFlags(flags);

            // If startActivity throws, the exception reaches runCommands and becomes a code there.
            // Otherwise code 0 is returned, so the chain can go on.
            context.startActivity(intent);

            return CommandRunner.createResultBundle(0);
        }
    }

    /**
     * Copies params, then writes the operation keys so they replace any same keys, and makes one
     * request. Exceptions become an error result bundle.
     */
    static final class SimpleInvokeCommand extends ServiceRequest {
        public SimpleInvokeCommand(Context context, int operation, int level, int mode) {
            super(context, operation, level, mode);
        }

        @Override
        public final Bundle execute(Bundle params) {
            Bundle dataBundle = new Bundle();
            CommandRunner.copyBundle(dataBundle, params);

            CommandRunner.putOperationTarget(dataBundle, getKind());
            CommandRunner.putOperationType(dataBundle, getLevel());
            CommandRunner.putOperationDataType(dataBundle, getMode());

            Bundle result;
            try {
                result = ClientManager.getInstance().request(dataBundle);
            } catch (Exception e) {
                Log.w("SimpleInvokeCommand", "process() error!", e);
                result = CommandRunner.createResultBundle(CommandRunner.parseErrorCode(e));
            }
            return result;
        }
    }
}
