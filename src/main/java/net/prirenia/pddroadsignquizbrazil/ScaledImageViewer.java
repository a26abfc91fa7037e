/*
 * Shows the full image of one sign, chosen by the s_id extra, in a zoomable PhotoView, with the
 * sign's name from the Sign table as the screen title.
 */
package net.prirenia.pddroadsignquizbrazil;

import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.github.chrisbanes.photoview.PhotoView;

import app.ui.DatabaseHelper;

import java.io.IOException;
import java.io.InputStream;

public class ScaledImageViewer extends AppCompatActivity {
    public String signId;
    public PhotoView photoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scaled_image_viewer);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Intent intent = getIntent();
        // The id picks both the asset signs/<id>.png and the database row; an image that cannot be
        // opened is only logged.
        signId=intent.getStringExtra("s_id");

        photoView=findViewById(R.id.photoView);
        InputStream signStream;
        Drawable sign;
        try {
            AssetManager assets=getAssets();
            signStream=assets.open("signs/" + signId + ".png");
            sign= Drawable.createFromStream(signStream, null);
            signStream.close();
            photoView.setImageDrawable(sign);
        }catch(IOException e){
            Log.e("PDDRoadSignBrazil", "ОШИБКА ЗАГРУЗКИ ", e);
        }

        DatabaseHelper dbHelper=new DatabaseHelper(this,"road_sign_brazil1.db");
        SQLiteDatabase database=dbHelper.prepareDatabase();

        String signName="";
        // The id is passed as a LIKE pattern; the last matching row gives the title, and with no
        // match the title is empty. The helper is closed once the name has been read.
        Cursor signs = database.query("Sign", new String[]{"s_name"}, "s_id LIKE ?", new String[]{signId}, null, null, null);
        signs.moveToFirst();

        if(!signs.isAfterLast())
        {
            do {
                signName=signs.getString(0).trim();
            } while (signs.moveToNext());
        }
        signs.close();

        setTitle(signName);

        dbHelper.close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int itemId = item.getItemId();
        // The action bar's up arrow closes this screen.
        if (itemId == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }
}
