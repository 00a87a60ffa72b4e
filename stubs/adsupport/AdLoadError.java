package adsupport;

/**
 * Stand-in for the ad SDK's load error. The stand-in's loads never fail, so none is made.
 */
public final class AdLoadError {
}
