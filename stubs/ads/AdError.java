// Stand-in for Google's ads SDK error (ads services are not rebuilt here).
package ads;

public class AdError {
    public String message;
}
