/*
 * Shows one sign, chosen by the s_id extra: its image from signs/<id>.png and its number, name and
 * description from the Sign table. Tapping the image opens ScaledImageViewer for the same id to
 * view it zoomed.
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
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.DatabaseHelper;

import java.io.IOException;
import java.io.InputStream;

public class SignInfoActivity extends AppCompatActivity {

    public ImageView signImageView;
    public String signId;
    public TextView signNameView;
    public TextView descriptionView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_info);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Intent intent = getIntent();
        signId=intent.getStringExtra("s_id");

        signImageView=findViewById(R.id.signImageView);
        signImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent fScaledImageViewer=new Intent(getApplicationContext(), ScaledImageViewer.class);
                // The id is passed on under the same "s_id" key that ScaledImageViewer reads.
                fScaledImageViewer.putExtra("s_id",signId);
                startActivity(fScaledImageViewer);
            }
        });
        signNameView=findViewById(R.id.signNameTextView);
        descriptionView=findViewById(R.id.descriptionTextView);
        InputStream signStream;
        Drawable sign;
        try {
            AssetManager assets=getAssets();
            signStream=assets.open("signs/" + signId + ".png");
            sign= Drawable.createFromStream(signStream, null);
            signStream.close();
            signImageView.setImageDrawable(sign);
        }catch(IOException e){
            Log.e("PDDRoadSignBrazil", "ОШИБКА ЗАГРУЗКИ ", e);
        }

        DatabaseHelper dbHelper=new DatabaseHelper(this,"road_sign_brazil1.db");
        SQLiteDatabase database=dbHelper.prepareDatabase();

        String signNumber="";
        String signName="";
        String signDescription="";
        // Matched with LIKE on s_id; when several rows match the last one's values are shown, and
        // with none the views get empty text.
        Cursor signs = database.query("Sign", new String[]{"s_number, s_name, s_description"}, "s_id LIKE ?", new String[]{signId}, null, null, null);
        signs.moveToFirst();

        if(!signs.isAfterLast())
        {
            do {
                signNumber=signs.getString(0);
                signName=signs.getString(1).trim();
                signDescription=signs.getString(2);
            } while (signs.moveToNext());
        }
        signs.close();

        // The number goes before the name only when the column is not null: number N and name X
        // show as "N X", while a null number shows just X.
        signNameView.setText((signNumber!=null?signNumber+" ":"") +signName);
        descriptionView.setText(signDescription);

        // The database is needed only for this one read, so its helper is closed before the
        // activity is used.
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
