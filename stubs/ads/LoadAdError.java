// Stand-in for Google's ads SDK load error (ads services are not rebuilt here).
package ads;

public class LoadAdError extends AdError {
}
