package cache;

/**
 * The cache converter given to HttpManager.setCacheConverter. HttpManager keeps it with the other
 * cache settings; requests are not cached.
 */
public class CacheConverter {
}
