// Stand-in for Play's ReviewInfo: leave to show the review flow once.
package com.google.android.play.core.review;

public class ReviewInfo {
}
