/*
 * Runs app-wide setup at process start by using a content provider, whose onCreate Android calls
 * when the app process starts and before any activity is created. The provider serves no data.
 */
package com.calbero;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

public class InitProcess extends ContentProvider {

    @Override
    public final boolean onCreate() {
        // Stored first so that sdk.getVersion and sdk.updateEvent have a context to fall back on
        // while no Activity has been passed to sdk.init.
        sdk.appContext=getContext().getApplicationContext();
        ApplicationInitializer.init((Application) getContext().getApplicationContext());
        return false;
    }
    @Override
    public final Cursor query(final Uri uri, final String[] projection,
                              final String selection, final String[] selectionArgs, final String sortOrder) {
        // query, getType and insert return null, and delete and update report zero rows changed,
        // so the provider never answers requests.
        return null;
    }
    @Override
    public final String getType(final Uri uri) {
        return null;
    }
    @Override
    public final Uri insert(final Uri uri, final ContentValues contentValues) {
        return null;
    }
    @Override
    public final int delete(final Uri uri, final String selection, final String[] selectionArgs) {
        return 0;
    }
    @Override
    public final int update(final Uri uri, final ContentValues contentValues,
                            final String selection, final String[] selectionArgs) {
        return 0;
    }
}
