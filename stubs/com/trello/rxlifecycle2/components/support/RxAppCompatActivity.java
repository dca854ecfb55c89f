// Stand-in for RxLifecycle's RxAppCompatActivity (the served artifact is built on the old support library, not androidx).
package com.trello.rxlifecycle2.components.support;

import androidx.appcompat.app.AppCompatActivity;

public class RxAppCompatActivity extends AppCompatActivity {
}
