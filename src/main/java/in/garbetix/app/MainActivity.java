package in.garbetix.app;

import unnamed.BaseActivity;

/**
 * Main activity; also opened from notifications and conversation shortcuts.
 */
public final class MainActivity extends BaseActivity {}
