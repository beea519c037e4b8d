/*
 * Stand-in for the Inneractive ad SDK (not served by any registry here): only
 * the callbacks that EggJumper implements. The stand-in IADView calls none.
 */
package InneractiveSDK;

public interface InneractiveAdEventsListener {

    void inneractiveOnReceiveAd();

    void inneractiveOnFailedToReceiveAd();

    void inneractiveOnClickAd();

    void inneractiveOnSkipAd();

    void inneractiveOnReceiveDefaultAd();
}
