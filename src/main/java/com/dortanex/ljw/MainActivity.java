package com.dortanex.ljw;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

/**
 * Launcher screen: one button for the walkthrough and one for the video guide.
 */
public class MainActivity extends AppCompatActivity {

    String DATABASE_NAME = "ggljw.sqlite";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_layout);

        // Runs before any button can start VideoActivity, so the database is in place when that
        // screen opens it.
        copyDatabase();

        findViewById(R.id.btn_walkthrough).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, WalkthroughActivity.class));
            }
        });

        findViewById(R.id.btn_video_guide).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, VideoActivity.class));
            }
        });
    }

    // Puts the bundled video database in the files dir, where VideoActivity opens it, unless it
    // is there already.
    public void copyDatabase() {
        File file = new File(getFilesDir(), DATABASE_NAME);
        // An existing file is kept, even if the bundled asset differs.
        if (file.exists())
            return;
        try (InputStream input = getAssets().open(DATABASE_NAME)) {
            Files.copy(input, file.toPath());
        } catch (IOException e) {
            // Removes a partial copy, so the next start does not find it and skip the copy.
            file.delete();
        }
    }
}
