// Stand-in for the Facebook Audience Network SDK: the error a failed load answers with.
package com.facebook.ads;

public class AdError {
}
