package com.bravovik.smarterspro.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bravovik.smarterspro.callback.GetSeriesStreamCallback;
import com.bravovik.smarterspro.callback.GetSeriesStreamCategoriesCallback;
import com.bravovik.smarterspro.callback.LiveStreamCategoriesCallback;
import com.bravovik.smarterspro.callback.LiveStreamsCallback;
import com.bravovik.smarterspro.callback.VodCategoriesCallback;
import com.bravovik.smarterspro.callback.VodStreamsCallback;
import com.bravovik.smarterspro.model.EPGSourcesModel;
import com.bravovik.smarterspro.model.ImportStatusModel;
import com.bravovik.smarterspro.model.LiveStreamCategoryIdDBModel;
import com.bravovik.smarterspro.model.LiveStreamsDBModel;
import com.bravovik.smarterspro.model.PasswordDBModel;
import com.bravovik.smarterspro.model.RecentMoviesInfoModel;
import com.bravovik.smarterspro.model.SeriesDBModel;
import com.bravovik.smarterspro.pojo.XMLTVProgrammePojo;
import com.bravovik.smarterspro.utils.AppConst;
import com.bravovik.smarterspro.utils.Common;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import strings.protection.runtime.text.decoding.core.StringDecoder;

/**
 * The panel content of the saved users: what the import stores (categories, streams, series),
 * the parental passwords, the EPG sources and programmes, and the import status of each part.
 * Every row belongs to one saved user (Common.getUserID); a saved user is one login of one type,
 * so the user id alone keeps the users' data apart.
 */
public class LiveStreamDBHandler extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "live_streams_db";
    private static final int DATABASE_VERSION = 2;

    static final String TABLE_PASSWORD = "password";
    static final String TABLE_EPG = "epg";
    static final String TABLE_EPG_SOURCES = "epg_sources";
    static final String TABLE_IMPORT_STATUS = "import_status";
    static final String TABLE_LIVE_CATEGORIES = "live_categories";
    static final String TABLE_MOVIE_CATEGORIES = "movie_categories";
    static final String TABLE_SERIES_CATEGORIES = "series_categories";
    static final String TABLE_STREAMS = "live_streams";
    static final String TABLE_SERIES = "series_streams";
    static final String TABLE_RECENT_INFO = "recent_movies_info";

    /** Which import a live_streams row came from: the live channels or the movies. */
    static final String CONTENT_LIVE = "live";
    static final String CONTENT_MOVIE = "movie";

    /**
     * How many of the newest movies and series the import fetches details for (its progress bar
     * has three steps for each).
     */
    static final int RECENTLY_ADDED_COUNT = 3;

    /** The flag ImportDataActivity gives the panel EPG source it adds: the source in use. */
    private static final String EPG_SOURCE_IN_USE =
            StringDecoder.decode("ScKit-f7e405599f876aa1730e273abd7b91b0", "ScKit-28c9869c343b571b");

    /**
     * The keyword that the dashboard's movie and series pages put before a row count in their limit
     * clause (hidden, as their calls are).
     */
    private static final String LIMIT_CLAUSE =
            StringDecoder.decodeLastDigits("ScKit-ec83699776e46fb3a5d8aa59f0ffafcb", "ScKit-4499a4128319f081");

    /**
     * The category id under which the dashboard asks for the newest movies and series of every
     * category (hidden, as its call is); no panel category has it.
     */
    private static final String LAST_ADDED_CATEGORY =
            StringDecoder.decrypt("ScKit-291feb4fbbaf899ed5941d90ea5f6730", "ScKit-02390cb5a6a12e0b");

    private static final String[] TABLES = {TABLE_PASSWORD, TABLE_EPG, TABLE_EPG_SOURCES, TABLE_IMPORT_STATUS,
            TABLE_LIVE_CATEGORIES, TABLE_MOVIE_CATEGORIES, TABLE_SERIES_CATEGORIES, TABLE_STREAMS, TABLE_SERIES,
            TABLE_RECENT_INFO};

    private static final String STREAM_COLUMNS = "num, name, stream_type, stream_id, stream_icon, epg_channel_id, "
            + "added, category_id, container_extension, rating, direct_source";
    private static final String SERIES_COLUMNS = "num, name, series_id, cover, plot, cast_names, director, genre, "
            + "release_date, last_modified, rating, youtube_trailer, backdrop, category_id";

    private final Context context;

    public LiveStreamDBHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_PASSWORD + " (id INTEGER PRIMARY KEY AUTOINCREMENT, user_detail TEXT, "
                + "user_password TEXT, user_id INTEGER, password_status TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_EPG + " (id INTEGER PRIMARY KEY AUTOINCREMENT, channel_id TEXT, "
                + "start TEXT, stop TEXT, title TEXT, desc TEXT, source_ref TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_EPG_SOURCES + " (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, "
                + "type TEXT, url TEXT, default_source TEXT, user_id INTEGER)");
        db.execSQL("CREATE TABLE " + TABLE_IMPORT_STATUS + " (id INTEGER PRIMARY KEY AUTOINCREMENT, type TEXT, "
                + "status TEXT, date TEXT, time TEXT, source_ref TEXT, user_id INTEGER)");
        for (String table : new String[]{TABLE_LIVE_CATEGORIES, TABLE_MOVIE_CATEGORIES, TABLE_SERIES_CATEGORIES}) {
            db.execSQL("CREATE TABLE " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT, category_id TEXT, "
                    + "category_name TEXT, parent_id TEXT, user_id INTEGER)");
        }
        db.execSQL("CREATE TABLE " + TABLE_STREAMS + " (id INTEGER PRIMARY KEY AUTOINCREMENT, num TEXT, name TEXT, "
                + "stream_type TEXT, stream_id TEXT, stream_icon TEXT, epg_channel_id TEXT, added TEXT, "
                + "category_id TEXT, custom_sid TEXT, tv_archive TEXT, direct_source TEXT, rating TEXT, "
                + "rating_5based TEXT, container_extension TEXT, content TEXT, user_id INTEGER)");
        db.execSQL("CREATE TABLE " + TABLE_SERIES + " (id INTEGER PRIMARY KEY AUTOINCREMENT, num TEXT, name TEXT, "
                + "series_id TEXT, cover TEXT, plot TEXT, cast_names TEXT, director TEXT, genre TEXT, release_date TEXT, "
                + "last_modified TEXT, rating TEXT, rating_5based TEXT, backdrop TEXT, youtube_trailer TEXT, "
                + "episode_run_time TEXT, category_id TEXT, user_id INTEGER)");
        db.execSQL("CREATE TABLE " + TABLE_RECENT_INFO + " (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, "
                + "num INTEGER, director TEXT, cast_names TEXT, release_date TEXT, rating TEXT, description TEXT, "
                + "genre TEXT, backdrop_path TEXT, type TEXT, stream_id TEXT, category_id TEXT, "
                + "container_extension TEXT, duration TEXT, video_quality_name TEXT, audio_quality_name TEXT, "
                + "cover TEXT, url TEXT, last_modified TEXT, youtube_trailer TEXT, seasons INTEGER, "
                + "movie_duration_int INTEGER, tmdb_id TEXT, is_adult TEXT, episode_runtime TEXT, "
                + "tmdb_movie_name_file_path TEXT, user_id INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (String table : TABLES) {
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }
        onCreate(db);
    }

    private int userId() {
        return Common.INSTANCE.getUserID(context);
    }

    private String user() {
        return String.valueOf(userId());
    }

    private static String text(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }

    private static int integer(Cursor cursor, String column) {
        return cursor.getInt(cursor.getColumnIndexOrThrow(column));
    }

    private int count(String sql, String... args) {
        try (Cursor cursor = getReadableDatabase().rawQuery(sql, args)) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    // Parental passwords

    public ArrayList<PasswordDBModel> getAllPassword(int userID) {
        ArrayList<PasswordDBModel> passwords = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(TABLE_PASSWORD, null, "user_id = ?",
                new String[]{String.valueOf(userID)}, null, null, "id")) {
            while (cursor.moveToNext()) {
                String detail = text(cursor, "user_detail");
                passwords.add(new PasswordDBModel(cursor.getInt(cursor.getColumnIndexOrThrow("id")),
                        detail == null ? "" : detail, text(cursor, "user_password"), userID,
                        text(cursor, "password_status")));
            }
        }
        return passwords;
    }

    /** Stores the parental PIN of a panel user name for the saved user, keeping its status. */
    public void upDatePassword(String userDetail, String password, int userID) {
        ContentValues values = new ContentValues();
        values.put("user_password", password);
        SQLiteDatabase db = getWritableDatabase();
        int updated = db.update(TABLE_PASSWORD, values, "user_detail = ? AND user_id = ?",
                new String[]{userDetail, String.valueOf(userID)});
        if (updated == 0) {
            values.put("user_detail", userDetail);
            values.put("user_id", userID);
            values.put("password_status", "");
            db.insert(TABLE_PASSWORD, null, values);
        }
    }

    /** Records whether parental control is on or off for a panel user name that has a PIN. */
    public void updateParentalPasswordStatus(String userDetail, String status, int userID) {
        ContentValues values = new ContentValues();
        values.put("password_status", status);
        getWritableDatabase().update(TABLE_PASSWORD, values, "user_detail = ? AND user_id = ?",
                new String[]{userDetail, String.valueOf(userID)});
    }

    /** True when the saved user has a password row left without a PIN: setting one was skipped. */
    public boolean getParentalPasswordSkipStatus(int userID) {
        return count("SELECT COUNT(*) FROM " + TABLE_PASSWORD
                + " WHERE user_id = ? AND (user_password IS NULL OR user_password = ?)", String.valueOf(userID), "") > 0;
    }

    // Categories

    /** The live categories in the panel's order, each with its number of channels. */
    public ArrayList<LiveStreamCategoryIdDBModel> getAllliveCategories() {
        return categories(TABLE_LIVE_CATEGORIES, TABLE_STREAMS, CONTENT_LIVE, false);
    }

    /** The top-level movie categories (parent id 0), each with its number of movies. */
    public ArrayList<LiveStreamCategoryIdDBModel> getAllMovieCategoriesHavingParentIdZero() {
        return categories(TABLE_MOVIE_CATEGORIES, TABLE_STREAMS, CONTENT_MOVIE, true);
    }

    /** The top-level series categories (parent id 0), each with its number of series. */
    public ArrayList<LiveStreamCategoryIdDBModel> getAllSeriesCategoriesMain() {
        return categories(TABLE_SERIES_CATEGORIES, TABLE_SERIES, null, true);
    }

    /**
     * The logged-in user's categories of one table in the panel's order, counting the rows of
     * streamsTable (of one content, when given) in each; topLevelOnly keeps parent id 0 (or none).
     */
    private ArrayList<LiveStreamCategoryIdDBModel> categories(String table, String streamsTable, String content,
            boolean topLevelOnly) {
        ArrayList<String> args = new ArrayList<>();
        String counter = "SELECT COUNT(*) FROM " + streamsTable
                + " s WHERE s.category_id = c.category_id AND s.user_id = c.user_id";
        if (content != null) {
            counter += " AND s.content = ?";
            args.add(content);
        }
        String where = "c.user_id = ?";
        args.add(user());
        if (topLevelOnly) {
            where += " AND (c.parent_id IS NULL OR c.parent_id IN (?, ?))";
            args.add("0");
            args.add("");
        }
        ArrayList<LiveStreamCategoryIdDBModel> categories = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT c.category_id, c.category_name, (" + counter
                + ") AS counter FROM " + table + " c WHERE " + where + " ORDER BY c.id", args.toArray(new String[0]))) {
            while (cursor.moveToNext()) {
                LiveStreamCategoryIdDBModel category = new LiveStreamCategoryIdDBModel();
                category.setLiveStreamCategoryID(text(cursor, "category_id"));
                category.setLiveStreamCategoryName(text(cursor, "category_name"));
                category.setLiveStreamCounter(integer(cursor, "counter"));
                categories.add(category);
            }
        }
        return categories;
    }

    /** Replaces the logged-in user's live categories with the panel's. */
    public void addLiveCategories(List<LiveStreamCategoriesCallback> categories) {
        ArrayList<String[]> rows = new ArrayList<>();
        if (categories != null) {
            for (LiveStreamCategoriesCallback category : categories) {
                rows.add(new String[]{category.getCategoryId(), category.getCategoryName(), category.getParentId()});
            }
        }
        replaceCategories(TABLE_LIVE_CATEGORIES, rows);
    }

    /** Replaces the logged-in user's movie categories with the panel's. */
    public void addMovieCategories(List<VodCategoriesCallback> categories) {
        ArrayList<String[]> rows = new ArrayList<>();
        if (categories != null) {
            for (VodCategoriesCallback category : categories) {
                rows.add(new String[]{category.getCategoryId(), category.getCategoryName(), category.getParentId()});
            }
        }
        replaceCategories(TABLE_MOVIE_CATEGORIES, rows);
    }

    /** Replaces the logged-in user's series categories with the panel's. */
    public void addSeriesCategories(List<GetSeriesStreamCategoriesCallback> categories) {
        ArrayList<String[]> rows = new ArrayList<>();
        if (categories != null) {
            for (GetSeriesStreamCategoriesCallback category : categories) {
                rows.add(new String[]{category.getCategoryId(), category.getCategoryName(), category.getParentId()});
            }
        }
        replaceCategories(TABLE_SERIES_CATEGORIES, rows);
    }

    private void replaceCategories(String table, List<String[]> rows) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete(table, "user_id = ?", new String[]{user()});
            for (String[] row : rows) {
                ContentValues values = new ContentValues();
                values.put("category_id", row[0]);
                values.put("category_name", row[1]);
                values.put("parent_id", row[2]);
                values.put("user_id", userId());
                db.insert(table, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void makeEmptyLiveCategory(int userID, String loginType) {
        getWritableDatabase().delete(TABLE_LIVE_CATEGORIES, "user_id = ?", new String[]{String.valueOf(userID)});
    }

    public void makeEmptyMovieCategory(int userID, String loginType) {
        getWritableDatabase().delete(TABLE_MOVIE_CATEGORIES, "user_id = ?", new String[]{String.valueOf(userID)});
    }

    public void makeEmptySeriesCategories(int userID, String loginType) {
        getWritableDatabase().delete(TABLE_SERIES_CATEGORIES, "user_id = ?", new String[]{String.valueOf(userID)});
    }

    // Live channels and movies

    /** Replaces the logged-in user's live channels with the panel's. */
    public void addLiveStreams(List<LiveStreamsCallback> streams) {
        insertLiveStreams(streams, true);
    }

    /** Adds live channels to the logged-in user's (the caller empties them first); true once stored. */
    public boolean addAllAvailableChannel(List<LiveStreamsCallback> streams) {
        insertLiveStreams(streams, false);
        return true;
    }

    /** Replaces the logged-in user's movies with the panel's. */
    public void addMovieStreams(List<VodStreamsCallback> movies) {
        insertMovies(movies, true);
    }

    /** Adds movies to the logged-in user's (the caller empties them first). */
    public void addAllAvailableMovies(List<VodStreamsCallback> movies) {
        insertMovies(movies, false);
    }

    private void insertLiveStreams(List<LiveStreamsCallback> streams, boolean replace) {
        ArrayList<ContentValues> rows = new ArrayList<>();
        if (streams != null) {
            for (LiveStreamsCallback stream : streams) {
                ContentValues values = new ContentValues();
                values.put("num", stream.getNum());
                values.put("name", stream.getName());
                values.put("stream_type", stream.getStreamType());
                values.put("stream_id", stream.getStreamId());
                values.put("stream_icon", stream.getStreamIcon());
                values.put("epg_channel_id", stream.getEpgChannelId());
                values.put("added", stream.getAdded());
                values.put("category_id", stream.getCategoryId());
                values.put("custom_sid", stream.getCustomSid());
                values.put("tv_archive", stream.getTvArchive());
                values.put("direct_source", stream.getDirectSource());
                rows.add(values);
            }
        }
        insertStreams(CONTENT_LIVE, rows, replace);
    }

    private void insertMovies(List<VodStreamsCallback> movies, boolean replace) {
        ArrayList<ContentValues> rows = new ArrayList<>();
        if (movies != null) {
            for (VodStreamsCallback movie : movies) {
                ContentValues values = new ContentValues();
                values.put("num", movie.getNum());
                values.put("name", movie.getName());
                values.put("stream_type", movie.getStreamType());
                values.put("stream_id", movie.getStreamId());
                values.put("stream_icon", movie.getStreamIcon());
                values.put("rating", movie.getRating());
                values.put("rating_5based", movie.getRating5based());
                values.put("added", movie.getAdded());
                values.put("category_id", movie.getCategoryId());
                values.put("container_extension", movie.getContainerExtension());
                values.put("custom_sid", movie.getCustomSid());
                values.put("direct_source", movie.getDirectSource());
                rows.add(values);
            }
        }
        insertStreams(CONTENT_MOVIE, rows, replace);
    }

    private void insertStreams(String content, List<ContentValues> rows, boolean replace) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            if (replace) {
                db.delete(TABLE_STREAMS, "content = ? AND user_id = ?", new String[]{content, user()});
            }
            for (ContentValues values : rows) {
                values.put("content", content);
                values.put("user_id", userId());
                db.insert(TABLE_STREAMS, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void makeEmptyLiveStreams(int userID, String loginType) {
        getWritableDatabase().delete(TABLE_STREAMS, "content = ? AND user_id = ?",
                new String[]{CONTENT_LIVE, String.valueOf(userID)});
    }

    public void makeEmptyVODStreams(int userID, String loginType) {
        getWritableDatabase().delete(TABLE_STREAMS, "content = ? AND user_id = ?",
                new String[]{CONTENT_MOVIE, String.valueOf(userID)});
    }

    /**
     * The channels or movies (by the panel's stream type) of a category in the panel's order, or of
     * every category newest first for LAST_ADDED_CATEGORY; the caller's limit clause (e.g. a
     * LIMIT/OFFSET for one page) is appended as given, or its row count applied (see rowCount).
     */
    public ArrayList<LiveStreamsDBModel> getAllLiveStreasWithCategoryId(String categoryId, String type, String limitClause) {
        String rowCount = rowCount(limitClause);
        if (LAST_ADDED_CATEGORY.equals(categoryId)) {
            if (rowCount != null) {
                return streams("stream_type = ?", "CAST(added AS INTEGER) DESC, id LIMIT ?", type, rowCount);
            }
            return streams("stream_type = ?", "CAST(added AS INTEGER) DESC, id"
                    + (limitClause == null ? "" : limitClause), type);
        }
        if (rowCount != null) {
            return streams("category_id = ? AND stream_type = ?", "id LIMIT ?", categoryId, type, rowCount);
        }
        return streams("category_id = ? AND stream_type = ?", "id" + (limitClause == null ? "" : limitClause),
                categoryId, type);
    }

    /** The row count of a limit clause that starts with LIMIT_CLAUSE (taken as a parameter), else null. */
    private static String rowCount(String limitClause) {
        if (limitClause == null || !limitClause.startsWith(LIMIT_CLAUSE)) return null;
        return limitClause.substring(LIMIT_CLAUSE.length()).trim();
    }

    /** The channel or movie with this stream id and stream type, or null when there is none. */
    public LiveStreamsDBModel getSingleLiveMovieInfoFromDB(String streamId, String type) {
        ArrayList<LiveStreamsDBModel> found = streams("stream_id = ? AND stream_type = ?", "id LIMIT 1", streamId, type);
        return found.isEmpty() ? null : found.get(0);
    }

    /** All channels or movies of a stream type in a category, for the "more like this" row. */
    public ArrayList<LiveStreamsDBModel> getRelatedLiveMoviesStreamsWithCategoryIdLimit(String categoryId, String type) {
        return streams("category_id = ? AND stream_type = ?", "id", categoryId, type);
    }

    /** The newest movies of a stream type (by the panel's added time), whose details the import fetches. */
    public ArrayList<LiveStreamsDBModel> getLastAddedMovies(String type) {
        return streams("stream_type = ? AND content = ?", "CAST(added AS INTEGER) DESC, id LIMIT ?",
                type, CONTENT_MOVIE, String.valueOf(RECENTLY_ADDED_COUNT));
    }

    /** The newest movies (by the panel's added time), whose details the import fetches. */
    public ArrayList<LiveStreamsDBModel> getRecentlyAddedMovies() {
        return streams("content = ?", "CAST(added AS INTEGER) DESC, id LIMIT ?",
                CONTENT_MOVIE, String.valueOf(RECENTLY_ADDED_COUNT));
    }

    private ArrayList<LiveStreamsDBModel> streams(String where, String orderBy, String... args) {
        String[] allArgs = new String[args.length + 1];
        allArgs[0] = user();
        System.arraycopy(args, 0, allArgs, 1, args.length);
        ArrayList<LiveStreamsDBModel> streams = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT " + STREAM_COLUMNS + " FROM " + TABLE_STREAMS
                + " WHERE user_id = ? AND " + where + " ORDER BY " + orderBy, allArgs)) {
            while (cursor.moveToNext()) {
                LiveStreamsDBModel stream = new LiveStreamsDBModel();
                stream.setNum(text(cursor, "num"));
                stream.setName(text(cursor, "name"));
                stream.setStreamType(text(cursor, "stream_type"));
                stream.setStreamId(text(cursor, "stream_id"));
                stream.setStreamIcon(text(cursor, "stream_icon"));
                stream.setEpgChannelId(text(cursor, "epg_channel_id"));
                stream.setCategoryId(text(cursor, "category_id"));
                stream.setContaiinerExtension(text(cursor, "container_extension"));
                stream.setRatingFromTen(text(cursor, "rating"));
                stream.setUrl(text(cursor, "direct_source"));
                streams.add(stream);
            }
        }
        return streams;
    }

    // Series

    /** Replaces the logged-in user's series with the panel's. */
    public void addSeriesStreams(List<GetSeriesStreamCallback> series) {
        insertSeries(series, true);
    }

    /** Adds series to the logged-in user's (the caller empties them first). */
    public void addAllSeriesStreams(List<GetSeriesStreamCallback> series) {
        insertSeries(series, false);
    }

    private void insertSeries(List<GetSeriesStreamCallback> series, boolean replace) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            if (replace) {
                db.delete(TABLE_SERIES, "user_id = ?", new String[]{user()});
            }
            if (series != null) {
                for (GetSeriesStreamCallback item : series) {
                    ContentValues values = new ContentValues();
                    values.put("num", item.getNum());
                    values.put("name", item.getName());
                    values.put("series_id", item.getSeriesId());
                    values.put("cover", item.getCover());
                    values.put("plot", item.getPlot());
                    values.put("cast_names", item.getCast());
                    values.put("director", item.getDirector());
                    values.put("genre", item.getGenre());
                    values.put("release_date", item.getReleaseDate());
                    values.put("last_modified", item.getLastModified());
                    values.put("rating", item.getRating());
                    values.put("rating_5based", item.getRating5based());
                    List<String> backdrops = item.getBackdropPath();
                    values.put("backdrop", backdrops == null || backdrops.isEmpty() ? null : backdrops.get(0));
                    values.put("youtube_trailer", item.getYoutubeTrailer());
                    values.put("episode_run_time", item.getEpisodeRunTime());
                    values.put("category_id", item.getCategoryId());
                    values.put("user_id", userId());
                    db.insert(TABLE_SERIES, null, values);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void makeEmptySeriesStreams(int userID, String loginType) {
        getWritableDatabase().delete(TABLE_SERIES, "user_id = ?", new String[]{String.valueOf(userID)});
    }

    /**
     * The series of a category in the panel's order, or of every category newest first for
     * LAST_ADDED_CATEGORY; the caller's limit clause is appended as given, or its row count applied.
     */
    public ArrayList<SeriesDBModel> getAllSeriesStreamsWithCategoryId(String categoryId, String limitClause) {
        String rowCount = rowCount(limitClause);
        if (LAST_ADDED_CATEGORY.equals(categoryId)) {
            if (rowCount != null) {
                return series(null, "CAST(last_modified AS INTEGER) DESC, id LIMIT ?", rowCount);
            }
            return series(null, "CAST(last_modified AS INTEGER) DESC, id" + (limitClause == null ? "" : limitClause));
        }
        if (rowCount != null) {
            return series("category_id = ?", "id LIMIT ?", categoryId, rowCount);
        }
        return series("category_id = ?", "id" + (limitClause == null ? "" : limitClause), categoryId);
    }

    /** The series with this id, or null when there is none. */
    public SeriesDBModel getSeriesStreamsWithSeriesId(String seriesId) {
        ArrayList<SeriesDBModel> found = series("series_id = ?", "id LIMIT 1", seriesId);
        return found.isEmpty() ? null : found.get(0);
    }

    /** All series of a category, for the "more like this" row. */
    public ArrayList<SeriesDBModel> getRelatedSeriesStreamsWithCategoryIdLimit(String categoryId) {
        return series("category_id = ?", "id", categoryId);
    }

    /** The newest series (by the panel's last-modified time), whose details the import fetches. */
    public ArrayList<SeriesDBModel> getLastAddedSeries() {
        return getRecentlyAddedSeries();
    }

    /** The newest series (by the panel's last-modified time), whose details the import fetches. */
    public ArrayList<SeriesDBModel> getRecentlyAddedSeries() {
        return series(null, "CAST(last_modified AS INTEGER) DESC, id LIMIT ?", String.valueOf(RECENTLY_ADDED_COUNT));
    }

    private ArrayList<SeriesDBModel> series(String where, String orderBy, String... args) {
        String[] allArgs = new String[args.length + 1];
        allArgs[0] = user();
        System.arraycopy(args, 0, allArgs, 1, args.length);
        ArrayList<SeriesDBModel> series = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT " + SERIES_COLUMNS + " FROM " + TABLE_SERIES
                + " WHERE user_id = ?" + (where == null ? "" : " AND " + where) + " ORDER BY " + orderBy, allArgs)) {
            while (cursor.moveToNext()) {
                SeriesDBModel item = new SeriesDBModel();
                item.setNum(text(cursor, "num"));
                item.setName(text(cursor, "name"));
                item.setSeriesID(Common.INSTANCE.parseIntZero(text(cursor, "series_id")));
                item.setCover(text(cursor, "cover"));
                item.setPlot(text(cursor, "plot"));
                item.setCast(text(cursor, "cast_names"));
                item.setDirector(text(cursor, "director"));
                item.setGenre(text(cursor, "genre"));
                item.setReleaseDate(text(cursor, "release_date"));
                item.setLast_modified(text(cursor, "last_modified"));
                item.setRating(text(cursor, "rating"));
                item.setYouTubeTrailer(text(cursor, "youtube_trailer"));
                item.setBackdrop(text(cursor, "backdrop"));
                item.setCategoryId(text(cursor, "category_id"));
                series.add(item);
            }
        }
        return series;
    }

    // Details of the newest movies and series (the sliders)

    public void addToRecentMoviesSeriesInfoTable(RecentMoviesInfoModel info) {
        ContentValues values = new ContentValues();
        values.put("name", info.getName());
        values.put("num", info.getNum());
        values.put("director", info.getDirector());
        values.put("cast_names", info.getCast());
        values.put("release_date", info.getReleaseDate());
        values.put("rating", info.getRating());
        values.put("description", info.getDescription());
        values.put("genre", info.getGenre());
        values.put("backdrop_path", info.getBackdropPath());
        values.put("type", info.getType());
        values.put("stream_id", info.getStreamID());
        values.put("category_id", info.getCategoryID());
        values.put("container_extension", info.getContainerExtension());
        values.put("duration", info.getDuration());
        values.put("video_quality_name", info.getVideoQualityName());
        values.put("audio_quality_name", info.getAudioQualityName());
        values.put("cover", info.getCover());
        values.put("url", info.getUrl());
        values.put("last_modified", info.getLastModified());
        values.put("youtube_trailer", info.getYoutubeTrailer());
        values.put("seasons", info.getSeasons());
        values.put("movie_duration_int", info.getMovieDurationInt());
        values.put("tmdb_id", info.getTmdbID());
        values.put("is_adult", info.isAdult());
        values.put("episode_runtime", info.getEpisodeRuntime());
        values.put("tmdb_movie_name_file_path", info.getTmdbMovieNameFilePath());
        values.put("user_id", userId());
        getWritableDatabase().insert(TABLE_RECENT_INFO, null, values);
    }

    public void clearRecentMoviesInfoTable() {
        getWritableDatabase().delete(TABLE_RECENT_INFO, "user_id = ?", new String[]{user()});
    }

    /** The logged-in user's stored details, movies and series in the order they were added. */
    public ArrayList<RecentMoviesInfoModel> getLastAddedMoviesSeriesFromDB() {
        ArrayList<RecentMoviesInfoModel> infos = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(TABLE_RECENT_INFO, null, "user_id = ?",
                new String[]{user()}, null, null, "id")) {
            while (cursor.moveToNext()) {
                RecentMoviesInfoModel info = new RecentMoviesInfoModel();
                info.setName(text(cursor, "name"));
                info.setNum(integer(cursor, "num"));
                info.setDirector(text(cursor, "director"));
                info.setCast(text(cursor, "cast_names"));
                info.setReleaseDate(text(cursor, "release_date"));
                info.setRating(text(cursor, "rating"));
                info.setDescription(text(cursor, "description"));
                info.setGenre(text(cursor, "genre"));
                info.setBackdropPath(text(cursor, "backdrop_path"));
                info.setType(text(cursor, "type"));
                info.setStreamID(text(cursor, "stream_id"));
                info.setCategoryID(text(cursor, "category_id"));
                info.setContainerExtension(text(cursor, "container_extension"));
                info.setDuration(text(cursor, "duration"));
                info.setVideoQualityName(text(cursor, "video_quality_name"));
                info.setAudioQualityName(text(cursor, "audio_quality_name"));
                info.setCover(text(cursor, "cover"));
                info.setUrl(text(cursor, "url"));
                info.setLastModified(text(cursor, "last_modified"));
                info.setYoutubeTrailer(text(cursor, "youtube_trailer"));
                info.setSeasons(integer(cursor, "seasons"));
                info.setMovieDurationInt(integer(cursor, "movie_duration_int"));
                info.setTmdbID(text(cursor, "tmdb_id"));
                info.setAdult(text(cursor, "is_adult"));
                info.setEpisodeRuntime(text(cursor, "episode_runtime"));
                String filePath = text(cursor, "tmdb_movie_name_file_path");
                info.setTmdbMovieNameFilePath(filePath == null ? "" : filePath);
                infos.add(info);
            }
        }
        return infos;
    }

    // EPG

    /** Adds an EPG source (its name, type, guide URL and whether it is the one in use) for the logged-in user. */
    public void addEPGSource(String name, String type, String url, String defaultSource) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("type", type);
        values.put("url", url);
        values.put("default_source", defaultSource);
        values.put("user_id", userId());
        getWritableDatabase().insert(TABLE_EPG_SOURCES, null, values);
    }

    /** How many panel EPG sources the saved user has. */
    public int getPanelEPGSource(int userID) {
        return count("SELECT COUNT(*) FROM " + TABLE_EPG_SOURCES + " WHERE user_id = ? AND type = ?",
                String.valueOf(userID), AppConst.INSTANCE.getEPG_SOURCE_TYPE_PANEL());
    }

    /** The logged-in user's EPG sources in use, oldest first. */
    public ArrayList<EPGSourcesModel> getActiveEPGSource() {
        ArrayList<EPGSourcesModel> sources = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(TABLE_EPG_SOURCES, new String[]{"id"},
                "user_id = ? AND default_source = ?", new String[]{user(), EPG_SOURCE_IN_USE}, null, null, "id")) {
            while (cursor.moveToNext()) {
                EPGSourcesModel source = new EPGSourcesModel();
                source.setIdAuto(cursor.getInt(0));
                sources.add(source);
            }
        }
        return sources;
    }

    public String getEPGSourceUrl(String sourceRef) {
        try (Cursor cursor = getReadableDatabase().query(TABLE_EPG_SOURCES, new String[]{"url"}, "id = ?",
                new String[]{sourceRef}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    public void makeEmptyEPGWithSourceRef(String sourceRef) {
        getWritableDatabase().delete(TABLE_EPG, "source_ref = ?", new String[]{sourceRef});
    }

    public int getEPGCountWithSourceRef(String sourceRef) {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM " + TABLE_EPG
                + " WHERE source_ref = ?", new String[]{sourceRef})) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    /** Stores parsed programmes (XMLTVProgrammePojo) in one transaction. */
    public void addEPGTesting2(ArrayList<?> programmes) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (Object item : programmes) {
                XMLTVProgrammePojo programme = (XMLTVProgrammePojo) item;
                ContentValues values = new ContentValues();
                values.put("channel_id", programme.getChannel());
                values.put("start", programme.getStart());
                values.put("stop", programme.getStop());
                values.put("title", programme.getTitle());
                values.put("desc", programme.getDesc());
                values.put("source_ref", programme.getSourceRef());
                db.insert(TABLE_EPG, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** The programmes of a channel from the logged-in user's EPG sources in use, by start time. */
    public ArrayList<XMLTVProgrammePojo> getEPG(String channelId) {
        ArrayList<XMLTVProgrammePojo> programmes = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT start, stop, channel_id, title, desc, source_ref FROM "
                + TABLE_EPG + " WHERE channel_id = ? AND source_ref IN (SELECT CAST(id AS TEXT) FROM "
                + TABLE_EPG_SOURCES + " WHERE user_id = ? AND default_source = ?) ORDER BY start, id",
                new String[]{channelId, user(), EPG_SOURCE_IN_USE})) {
            while (cursor.moveToNext()) {
                programmes.add(new XMLTVProgrammePojo(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4), cursor.getString(5)));
            }
        }
        return programmes;
    }

    // Import status

    /** Seeds the logged-in user's content import status rows (live, movies, series), in the list's order. */
    public void importDataStatusArrayList(ArrayList<ImportStatusModel> statuses, String loginType) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (ImportStatusModel status : statuses) {
                ContentValues values = new ContentValues();
                values.put("type", status.getType());
                values.put("status", status.getStatus());
                values.put("date", status.getDate());
                values.put("time", status.getTime());
                values.put("source_ref", status.getSourceRef() == null ? "" : status.getSourceRef());
                values.put("user_id", userId());
                db.insert(TABLE_IMPORT_STATUS, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** How many content import status rows the logged-in user has (0 before the first import). */
    public int getImportTableCount(String loginType) {
        return count("SELECT COUNT(*) FROM " + TABLE_IMPORT_STATUS
                + " WHERE user_id = ? AND (source_ref IS NULL OR source_ref = ?)", user(), "");
    }

    /** The user's content import status rows (live, movies, series), in the order they were seeded. */
    public ArrayList<ImportStatusModel> getdateDBStatus(int userID) {
        ArrayList<ImportStatusModel> statuses = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(TABLE_IMPORT_STATUS, null,
                "user_id = ? AND (source_ref IS NULL OR source_ref = '')", new String[]{String.valueOf(userID)},
                null, null, "id")) {
            while (cursor.moveToNext()) {
                statuses.add(status(cursor));
            }
        }
        return statuses;
    }

    /** The logged-in user's status row of one type for one source (an EPG source id), or null. */
    public ImportStatusModel getdateDBStatus(String type, String sourceRef) {
        try (Cursor cursor = getReadableDatabase().query(TABLE_IMPORT_STATUS, null,
                "type = ? AND source_ref = ? AND user_id = ?", new String[]{type, sourceRef, user()},
                null, null, "id")) {
            return cursor.moveToFirst() ? status(cursor) : null;
        }
    }

    private static ImportStatusModel status(Cursor cursor) {
        return new ImportStatusModel(cursor.getInt(cursor.getColumnIndexOrThrow("id")), text(cursor, "type"),
                text(cursor, "status"), text(cursor, "date"), text(cursor, "time"), text(cursor, "source_ref"));
    }

    /** Records the status of one part of the content import (by its type) for the logged-in user. */
    public void updateImportStatus(String type, String status) {
        updateImportStatus(type, status, "");
    }

    /** Records the status of one part of the import (by its type) for the logged-in user. */
    public void updateImportStatus(String type, String status, String sourceRef) {
        Date now = new Date();
        ContentValues values = new ContentValues();
        values.put("type", type);
        values.put("status", status);
        values.put("date", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now));
        values.put("time", new SimpleDateFormat("HH:mm:ss", Locale.US).format(now));
        values.put("source_ref", sourceRef);
        values.put("user_id", userId());
        SQLiteDatabase db = getWritableDatabase();
        int updated = db.update(TABLE_IMPORT_STATUS, values, "type = ? AND source_ref = ? AND user_id = ?",
                new String[]{type, sourceRef, String.valueOf(userId())});
        if (updated == 0) {
            db.insert(TABLE_IMPORT_STATUS, null, values);
        }
    }

    // search and see all

    /** The channels whose name holds the query, in the panel's order (the search screen's live results). */
    public ArrayList<LiveStreamsDBModel> searchLiveStreams(String query) {
        return streams("content = ? AND name LIKE ?", "id", CONTENT_LIVE, "%" + query + "%");
    }

    /** The movies whose name holds the query, in the panel's order (the search screen's movie results). */
    public ArrayList<LiveStreamsDBModel> searchMovieStreams(String query) {
        return streams("content = ? AND name LIKE ?", "id", CONTENT_MOVIE, "%" + query + "%");
    }

    /** The series whose name holds the query, in the panel's order (the search screen's series results). */
    public ArrayList<SeriesDBModel> searchSeriesStreams(String query) {
        return series("name LIKE ?", "id", "%" + query + "%");
    }
}
