/*
 * Provides a read-write SQLite database that ships as an asset. The constructor records the name
 * and two candidate file paths in static fields, then prepareDatabase opens the file, first
 * copying the asset over it if the file cannot be opened. getDatabaseFilePath picks the path by
 * SDK level, and the opened handle is cached in database, so later calls return it. onOpen turns
 * off write-ahead logging on each connection, and close shuts the cached handle before the
 * helper's own.
 */
package app.ui;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * These paths are static, so building a second helper with another name overwrites them for
     * every instance.
     */
    public static String databaseName;
    public static String databaseDirPrefix;
    public static String databaseFilePath;

    public SQLiteDatabase database;
    public final Context context;

    public DatabaseHelper(Context context, String databaseName) {
        super(context, databaseName, null, 1);
        this.context = context;
        DatabaseHelper.databaseName = databaseName;
        DatabaseHelper.databaseDirPrefix = String.format("//data//data//%s//databases//", context.getPackageName());
        // For API 28 and above, the path comes from getDatabasePath: the placeholder name is cut
        // off at the last slash and databaseName appended, so .../databases/testname becomes
        // .../databases/quiz.db for a name of quiz.db.
        DatabaseHelper.databaseFilePath = context.getDatabasePath("testname").getAbsolutePath();
        DatabaseHelper.databaseFilePath = DatabaseHelper.databaseFilePath.substring(0, DatabaseHelper.databaseFilePath.lastIndexOf("/")) +
                "/" + DatabaseHelper.databaseName;
        prepareDatabase();
    }

    public SQLiteDatabase prepareDatabase() {
        String fileName = getDatabaseFilePath();

        if (database == null) {

            boolean databaseExists = true;
            // The read-only open is only a probe: an SQLException means the file is missing or
            // unreadable, and a handle that did open is closed at once.
            SQLiteDatabase checkDB = null;
            try {
                checkDB = SQLiteDatabase.openDatabase(getDatabaseFilePath(), null,
                        SQLiteDatabase.OPEN_READONLY);
            } catch (SQLException e) {
                Log.e(DatabaseHelper.class.toString(), "Error while checking db");
            }

            if (checkDB != null) {
                checkDB.close();
            }

            databaseExists = checkDB == null ? false : true;

            // getReadableDatabase makes the helper create the database file at its own path first,
            // and the asset bytes then overwrite that file in chunks of up to 1024 bytes.
            if (!databaseExists) {
                // Make sure db exists
                this.getReadableDatabase();
                // Copy db
                try {
                    InputStream databaseInputStream = context.getAssets().open(
                            DatabaseHelper.databaseName);
                    String outFileName = getDatabaseFilePath();
                    OutputStream databaseOutputStream = new FileOutputStream(outFileName);
                    byte[] buffer = new byte[1024];
                    int length;
                    while ((length = databaseInputStream.read(buffer)) > 0) {
                        databaseOutputStream.write(buffer, 0, length);
                    }
                    databaseOutputStream.close();
                    databaseInputStream.close();
                } catch (IOException e) {
                    Log.e(DatabaseHelper.class.toString(), "Copying error");
                    // A copy failure is fatal: an Error rather than an exception leaves the
                    // method, so callers that catch Exception do not absorb it.
                    throw new Error("Error copying database!");
                }
            } else {
                Log.i(DatabaseHelper.class.toString(), "Database already exists");
            }

            // fileName was read on entry, and the read-write handle opened here is kept in
            // database for every later call.
            database = SQLiteDatabase.openDatabase(fileName, null, SQLiteDatabase.OPEN_READWRITE);
        }
        return database;
    }

    public final String getDatabaseFilePath() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return DatabaseHelper.databaseFilePath;
        } else {
            return DatabaseHelper.databaseDirPrefix + DatabaseHelper.databaseName;
        }
    }

    // Close the database
    @Override
    public synchronized void close() {
        if (database != null) {
            database.close();
        }
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        db.disableWriteAheadLogging();
    }
}
