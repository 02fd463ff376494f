// Stand-in for the Facebook Audience Network SDK's Ad: the type every ad listener receives.
package com.facebook.ads;

public interface Ad {
}
