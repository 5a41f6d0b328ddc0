package in.garbetix.app;

import unnamed.BaseActivity;

/**
 * Opened from a notification bubble.
 */
public final class BubbleActivity extends BaseActivity {}
