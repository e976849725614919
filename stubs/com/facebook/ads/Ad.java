// Stand-in for the Facebook Audience Network SDK's Ad (an ad service not rebuilt here): the type of its ads.
package com.facebook.ads;

public interface Ad {
}
