/*
 * Picks one fragment from the string extra "main" and puts it in place of the activity's content
 * view. screen maps "member", "bookshelf" and "search" to their fragments and sends any other
 * value, a missing extra included, to the login fragment.
 */
package com.dranolor.toptodaytv.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.dranolor.toptodaytv.fragment.BuyMemberFragment;
import com.dranolor.toptodaytv.fragment.LoginFragment;
import com.dranolor.toptodaytv.fragment.MyBookShelfFragment;
import com.dranolor.toptodaytv.fragment.SearchFragment;

/**
 * Hosts the screen named by the extra "main": login, member, bookshelf or search.
 */
public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start: after recreation the fragment manager has already restored the
        // fragment, and replacing it would throw away the restored one's state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, screen(getIntent().getStringExtra("main")))
                    .commit();
        }
    }

    private static Fragment screen(String main) {
        if ("member".equals(main)) {
            return new BuyMemberFragment();
        } else if ("bookshelf".equals(main)) {
            return new MyBookShelfFragment();
        } else if ("search".equals(main)) {
            return new SearchFragment();
        }
        return new LoginFragment();
    }
}
