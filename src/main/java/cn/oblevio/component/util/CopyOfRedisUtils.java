/*
 * Keeps one static Jedis connection pool and offers Redis string, key, hash and list commands as
 * static calls. One of the init overloads builds the shared pool, using system properties,
 * explicit arguments or a given JedisPoolConfig. When no pool exists yet, getClient creates it
 * lazily with the property-driven init. Every command method borrows a connection through
 * getClient and runs its command; get with seconds runs up to three. It then hands the connection
 * back in finally, or as broken after a JedisConnectionException. A failed borrow or a connection
 * error makes these methods return null instead of throwing, so callers must read null as a
 * possible failure as well as a missing value.
 */
package cn.oblevio.component.util;

import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;
import redis.clients.jedis.JedisPoolConfig;
import redis.clients.jedis.exceptions.JedisConnectionException;

/**
 * Declared abstract and given only static members, so it cannot be instantiated directly; all
 * shared state lives in the static pool field.
 */
public abstract class CopyOfRedisUtils {

	//连接池配置的系统属性名
	public static final String conf_pool_minIdle = "jxt.redis.pool.minIdle";
	/**
	 * Each conf_ constant is a system property key read by the init overloads. A missing property
	 * falls back to the default string passed to System.getProperty at the call site.
	 */
	public static final String conf_pool_maxIdle = "jxt.redis.pool.maxIdle";
	public static final String conf_pool_maxWait = "jxt.redis.pool.maxWait";
	public static final String conf_pool_maxActive = "jxt.redis.pool.maxActive";
	public static final String conf_pool_timeout = "jxt.redis.pool.timeout";
	public static final String conf_pool_numTestsPerEvictionRun = "jxt.redis.pool.numTestsPerEvictionRun";
	public static final String conf_pool_timeBetweenEvictionRunsMillis = "jxt.redis.pool.timeBetweenEvictionRunsMillis";
	public static final String conf_pool_testOnBorrow = "jxt.redis.pool.testOnBorrow";
	public static final String conf_pool_testOnReturn = "jxt.redis.pool.testOnReturn";  
	public static final String conf_pool_testWhileIdle = "jxt.redis.pool.testWhileIdle";  
	public static final String conf_url = "jxt.redis.url";//REDIS服务器URL
	public static final String conf_port = "jxt.redis.port";//REDIS服务器端口
	/**
	 * When this property is empty or missing, the pool is built without a password. Otherwise its
	 * value goes to JedisPool and only appears masked in the log.
	 */
	public static final String conf_password = "jxt.redis.password";
	public static final Logger log = LoggerFactory.getLogger(CopyOfRedisUtils.class);
	
	
	/**
	 * Null until an init overload runs, then replaced on each later init call. The init overloads
	 * and getClient touch it under the class lock, while the command methods and destroy read it
	 * without locking.
	 */
	private static JedisPool pool = null;

	/**
	 * 
	 * @Description 按系统属性创建连接池
	 * @throws Exception
	 */
	public synchronized static void init() throws Exception{
		// Every numeric property is trimmed and then parsed, so " 20 " gives 20. A non-numeric
		// value throws NumberFormatException out of init; when init was reached through getClient,
		// that exception is logged and getClient returns null.
		JedisPoolConfig config = new JedisPoolConfig();
		Integer maxActive = Integer.parseInt(System.getProperty(conf_pool_maxActive, "1000").trim());
		Integer minIdle = Integer.parseInt(System.getProperty(conf_pool_minIdle, "1").trim());
		Integer maxIdle = Integer.parseInt(System.getProperty(conf_pool_maxIdle, "10").trim());
		Long maxWait = Long.parseLong(System.getProperty(conf_pool_maxWait, "30000").trim());
		Integer timeout = Integer.parseInt(System.getProperty(conf_pool_timeout, "5000").trim());
		Integer numTestsPerEvictionRun = Integer.parseInt(System.getProperty(conf_pool_numTestsPerEvictionRun, "30000").trim());
		Long timeBetweenEvictionRunsMillis = Long.parseLong(System.getProperty(conf_pool_timeBetweenEvictionRunsMillis, "30000").trim());
		// Boolean.parseBoolean yields true only for "true" in any letter case, so a value such as
		// "yes" or "1" turns the check off.
		Boolean testOnBorrow = Boolean.parseBoolean(System.getProperty(conf_pool_testOnBorrow, "true").trim());
		Boolean testOnReturn = Boolean.parseBoolean(System.getProperty(conf_pool_testOnReturn, "true").trim());
		Boolean testWhileIdle = Boolean.parseBoolean(System.getProperty(conf_pool_testWhileIdle, "true").trim());
		String passwd=System.getProperty(conf_password, "").trim();
		String addr = System.getProperty(conf_url, "127.0.0.1").trim();
		Integer port = Integer.parseInt(System.getProperty(conf_port, "6379").trim());
		
		
		log.info("Redis Cache Server Initial ...");
		// The password itself is never logged: a set password shows as six asterisks and an unset
		// one as an empty value.
		log.info("passwd=>" + (passwd.isEmpty() ? "" : "******"));
		log.info("=============================================");
		log.info("url=>" + addr);
		log.info("port=>" + port);
		log.info("minIdle=>" + minIdle);
		log.info("maxIdle=>" + maxIdle);
		log.info("maxWait=>" + maxWait);
		log.info("maxActive=>" + maxActive);
		log.info("timeout=>" + timeout);
		log.info("testOnBorrow=>" + testOnBorrow);
		log.info("testOnReturn=>" + testOnReturn);
		log.info("testWhileIdle=>" + testWhileIdle);
		log.info("numTestsPerEvictionRun=>" + numTestsPerEvictionRun);
		log.info("timeBetweenEvictionRunsMillis=>" + timeBetweenEvictionRunsMillis);
		log.info("=============================================");
		 
		config.setMaxActive(maxActive);
		config.setMinIdle(minIdle);
		config.setMaxIdle(maxIdle);
		config.setMaxWait(maxWait);		
		config.setNumTestsPerEvictionRun(numTestsPerEvictionRun);
		config.setTimeBetweenEvictionRunsMillis(timeBetweenEvictionRunsMillis);   
		config.setTestOnBorrow(testOnBorrow);		
		config.setTestOnReturn(testOnReturn);		
		config.setTestWhileIdle(testWhileIdle);		
		
		String[] urls = addr.split(",");		
		if(urls.length>=2){
			throw  new RuntimeException("暂不支持Redis集群，请重构后使用！");
		}else{
			// An empty password selects the constructor without one. The timeout argument is in
			// milliseconds and comes from conf_pool_timeout, default 5000.
			if(passwd != null && !"".equals(passwd)) {	
				pool = new JedisPool(config, addr, port,timeout,passwd);
			}else{
				pool = new JedisPool(config, addr, port,timeout);
			}
		}

	}
	
	
	/**
	 * 
	 * @Description 按指定地址和端口创建连接池，其余配置取系统属性
	 * @param url
	 * @param port
	 * @throws Exception
	 */
	public synchronized static void init(String url,Integer port) throws Exception{
		// Reads the same pool settings with the same defaults as init(). Host and port come from
		// the arguments instead, so conf_url and conf_port are ignored and url gets no comma
		// check.
		JedisPoolConfig config = new JedisPoolConfig();
		Integer maxActive = Integer.parseInt(System.getProperty(conf_pool_maxActive, "1000").trim());
		Integer minIdle = Integer.parseInt(System.getProperty(conf_pool_minIdle, "1").trim());
		Integer maxIdle = Integer.parseInt(System.getProperty(conf_pool_maxIdle, "10").trim());
		Long maxWait = Long.parseLong(System.getProperty(conf_pool_maxWait, "30000").trim());
		Integer timeout = Integer.parseInt(System.getProperty(conf_pool_timeout, "5000").trim());
		Integer numTestsPerEvictionRun = Integer.parseInt(System.getProperty(conf_pool_numTestsPerEvictionRun, "30000").trim());
		Long timeBetweenEvictionRunsMillis = Long.parseLong(System.getProperty(conf_pool_timeBetweenEvictionRunsMillis, "30000").trim());
		Boolean testOnBorrow = Boolean.parseBoolean(System.getProperty(conf_pool_testOnBorrow, "true").trim());
		Boolean testOnReturn = Boolean.parseBoolean(System.getProperty(conf_pool_testOnReturn, "true").trim());
		Boolean testWhileIdle = Boolean.parseBoolean(System.getProperty(conf_pool_testWhileIdle, "true").trim());
		String passwd=System.getProperty(conf_password, "").trim();
		
		
		log.info("Redis Cache Server Initial ...");
		log.info("passwd=>" + (passwd.isEmpty() ? "" : "******"));
		log.info("=============================================");
		log.info("url=>" + url);
		log.info("port=>" + port);
		log.info("minIdle=>" + minIdle);
		log.info("maxIdle=>" + maxIdle);
		log.info("maxWait=>" + maxWait);
		log.info("maxActive=>" + maxActive);
		log.info("timeout=>" + timeout);
		log.info("testOnBorrow=>" + testOnBorrow);
		log.info("testOnReturn=>" + testOnReturn);
		log.info("testWhileIdle=>" + testWhileIdle);
		log.info("numTestsPerEvictionRun=>" + numTestsPerEvictionRun);
		log.info("timeBetweenEvictionRunsMillis=>" + timeBetweenEvictionRunsMillis);
		log.info("=============================================");
		 

		config.setMaxActive(maxActive);
		config.setMinIdle(minIdle);
		config.setMaxIdle(maxIdle);
		config.setMaxWait(maxWait);		
		config.setNumTestsPerEvictionRun(numTestsPerEvictionRun);
		config.setTimeBetweenEvictionRunsMillis(timeBetweenEvictionRunsMillis);   
		config.setTestOnBorrow(testOnBorrow);		
		config.setTestOnReturn(testOnReturn);		
		config.setTestWhileIdle(testWhileIdle);		

		if(passwd != null && !"".equals(passwd)) {		
			pool = new JedisPool(config, url, port,timeout,passwd);
		}else{
			pool = new JedisPool(config, url, port,timeout);
		}
	}
	
	/**
	 * 
	 * @Description 按指定连接池配置创建连接池，地址取系统属性
	 * @param config
	 * @throws Exception
	 */
	public synchronized static void init(JedisPoolConfig config) throws Exception{
		
		// Only address, port, timeout and password are read from properties here. Every pool limit
		// comes from the caller's config object as given.
		String addr = System.getProperty(conf_url, "127.0.0.1").trim();
		String[] urls = addr.split(",");		
		if(urls.length>=2){
			throw  new RuntimeException("暂不支持Redis集群，请重构后使用！");
		}else{
			int port = Integer.parseInt(System.getProperty(conf_port, "6379").trim());
			int timeout = Integer.parseInt(System.getProperty(conf_pool_timeout, "5000").trim());		
			String passwd=System.getProperty(conf_password, "").trim();	
			if(passwd != null && !"".equals(passwd)) {		
				pool = new JedisPool(config, addr, port,timeout,passwd);
			}else{
				pool = new JedisPool(config, addr, port,timeout);
			}
		}
	}


	/**
	 * 
	 * @Description 按指定连接池配置、地址和端口创建连接池
	 * @param config
	 * @param url
	 * @param port
	 * @throws Exception
	 */
	public synchronized static void init(JedisPoolConfig config, String url,Integer port) throws Exception{
		// Only the timeout and password still come from system properties; config, url and port
		// are used as passed, with no comma check.
		int timeout = Integer.parseInt(System.getProperty(conf_pool_timeout, "5000").trim());		
		String passwd=System.getProperty(conf_password, "").trim();	
		
		if(passwd != null && !"".equals(passwd)) {		
			pool = new JedisPool(config, url, port,timeout,passwd);
		}else{
			pool = new JedisPool(config, url, port,timeout);
		}
	}	


	/**
	 * 
	 * @Description 获取连接，连接池未创建时先初始化；失败时返回null
	 * @return
	 */
	public synchronized static Jedis getClient() {
		// The lazy init runs only while pool is null, so after a successful init the
		// property-driven setup is not repeated. Because the method is synchronized on the class,
		// concurrent first callers cannot both build a pool, and later borrows also pass through
		// this lock one at a time.
		Jedis jedis = null;
		boolean broken = false;
		try {
			if(pool == null){
				init();
			}
			if (pool == null) {
				 throw   new RuntimeException("连接Redis服务器失败，请检查！ ");
			}			
			// A failure here or inside init ends in the catch block, so the method logs it and
			// returns null rather than throwing.
			jedis = pool.getResource();
			
		} catch (Exception e) {
			log.error("Jedis连接错误：：", e);
			if (pool != null && broken) {
				pool.returnBrokenResource(jedis);
			}  
		}
		return jedis;
	}
	
	
	/**
	 * jedis destroy
	 * @return void
	 */
	public static void destroy(){
		// The pool reference stays set after destroy. A later getClient therefore does not call
		// init again and borrows from the destroyed pool.
		if(pool != null)
		pool.destroy();
	}
	
	/**
	 * 
	 * @Description 获取key类型
	 * @param key
	 * @return
	 */
	public static String type(String key){ 
		// This is the pattern every command method below repeats. The result stays null when
		// getClient returns null. On JedisConnectionException the connection goes back as broken
		// and jedis is cleared, so the finally block does not return it a second time. Any other
		// runtime exception, such as a server error reply, reaches the caller after finally has
		// returned the connection.
		String result = null;
		Jedis jedis = null;  			
		try {
			jedis = getClient();
			if(jedis != null) {
				// For a missing key the server replies "none", so a null result here only means no
				// connection was obtained or it failed.
				result = jedis.type(key);				
			}
		} catch (JedisConnectionException e) {
			log.error("Jedis连接错误：：", e);
			if(jedis != null) {
				pool.returnBrokenResource(jedis);
				jedis = null;
			}
		} finally {
			if(jedis != null) {
				pool.returnResource(jedis);
			}
		}
		return result;
	}
	
	/**
	 * 
	 * @Description 获取匹配pattern的key
	 * @param pattern
	 * @return
	 */
	public static Set<String> keys(String pattern){ 
		Set<String> result = null;
		Jedis jedis = null;  			
		try {
			jedis = getClient();
			if(jedis != null) {
				// The pattern uses Redis glob syntax; for example "user:*" matches every key that
				// starts with "user:". The server checks the whole keyspace to answer.
				result = jedis.keys(pattern);				
			}
		} catch (JedisConnectionException e) {
			log.error("Jedis连接错误：：", e);
			if(jedis != null) {
				pool.returnBrokenResource(jedis);
				jedis = null;
			}
		} finally {
			if(jedis != null) {
				pool.returnResource(jedis);
			}
		}
		return result;
	}
	
	/**
	 * 
	 * @Description 存为永久缓存数据
	 * @param key
	 * @param value
	 * @return
	 */
	public static String set(String key, String value) {
		
		String result = null;
		Jedis jedis = null;  			
		try {
			jedis = getClient();
			if(jedis != null) {
				// Stores the value without expiry, and a plain SET also clears any time to live
				// the key had. Redis replies "OK", so a null result means the command did not
				// complete.
				result = jedis.set(key, value);				
			}
		} catch (JedisConnectionException e) {
			log.error("Jedis连接错误：：", e);
			if(jedis != null) {
				pool.returnBrokenResource(jedis);
				jedis = null;
			}
		} finally {
			if(jedis != null) {
				pool.returnResource(jedis);
			}
		}
		return result;
	}
	
	/**
	 * 
	 * @Description 设置key过期时间
	 * @param key
	 * @param seconds
	 * @return
	 */
	public static Long expire(String key, int seconds) {
		
		Long result = null;
		Jedis jedis = null;  			
		try {
			jedis = getClient();
			if(jedis != null) {
				// Seconds counts from now. Redis replies 1 when the timeout was set and 0 when the
				// key does not exist.
				result = jedis.expire(key, seconds);				
			}
		} catch (JedisConnectionException e) {
			log.error("Jedis连接错误：：", e);
			if(jedis != null) {
				pool.returnBrokenResource(jedis);
				jedis = null;
			}
		} finally {
			if(jedis != null) {
				pool.returnResource(jedis);
			}
		}
		return result;
	}
	
	
	/**
	 * 
	 * @Description 设置key过期时间戳
	 * @param key
	 * @param seconds
	 * @return
	 */
	public static Long expireAt(String key, int seconds) {
		
		Long result = null;
		Jedis jedis = null;  			
		try {
			jedis = getClient();
			if(jedis != null) {
				// The value named seconds is sent as an absolute Unix time in seconds, not a
				// duration. A time already in the past makes the key expire at once.
				result = jedis.expireAt(key, seconds);				
			}
		} catch (JedisConnectionException e) {
			log.error("Jedis连接错误：：", e);
			if(jedis != null) {
				pool.returnBrokenResource(jedis);
				jedis = null;
			}
		} finally {
			if(jedis != null) {
				pool.returnResource(jedis);
			}
		}
		return result;
	}
	
	
	/**
	 * 
	 * @Description 存入缓存，过期时间为秒
	 * @param key
	 * @param seconds
	 * @return
	 */
	public static String setex(String key,int seconds, String value) {
		
		String result = null;
		Jedis jedis = null;  			
		try {
			jedis = getClient();
			if(jedis != null) {
				// Sets the value and its time to live in one command; note the argument order is
				// key, seconds, value. A seconds value of 0 or less is rejected by the server,
				// which surfaces as an exception rather than null.
				result = jedis.setex(key, seconds, value);				
			}
		} catch (JedisConnectionException e) {
			log.error("Jedis连接错误：：", e);
			if(jedis != null) {
				pool.returnBrokenResource(jedis);
				jedis = null;
			}
		} finally {
			if(jedis != null) {
				pool.returnResource(jedis);
			}
		}
		return result;
	}
	
	
	
	/**
	 * 
	 * @Description setnx 																							
	 * Set key to hold string value if key does not exist.                          
	 * In that case, it is equal to SET. When key already holds a value, no operation 
	 * is performed. SETNX is short for "SET if Not eXists".                        
	 * 				  																							
	 * Return value																									
	 * Integer reply, specifically:																					
	 * 1 if the key was set                                                         
	 * 0 if the key was not set 
	 * @param key
	 * @param value
	 * @return
	 */
	public static Long setnx(String key, String value) {
		Long result = null;
		Jedis jedis = null;  			
		try {
			jedis = getClient();
			if(jedis != null) {
				result = jedis.setnx(key, value);				
			}
		} catch (JedisConnectionException e) {
			log.error("Jedis连接错误：：", e);
			if(jedis != null) {
				pool.returnBrokenResource(jedis);
				jedis = null;
			}
		} finally {
			if(jedis != null) {
				pool.returnResource(jedis);
			}
		}
		return result;
	}
	
	/**
	 * 
	 * @Description 获取
	 * @param key
	 * @return
	 */
	public static String get(String key){ 
		String result = null;
		Jedis jedis = null;  			
		try {
			jedis = getClient();
			if(jedis != null) {
				// A key holding a non-string type makes the server reply with a type error, which
				// propagates instead of returning null.
				result = jedis.get(key);				
			}
		} catch (JedisConnectionException e) {
			log.error("Jedis连接错误：：", e);
			if(jedis != null) {
				pool.returnBrokenResource(jedis);
				jedis = null;
			}
		} finally {
			if(jedis != null) {
				pool.returnResource(jedis);
			}
		}
		return result;

	}
	
	
	/**
	 * 
	 * @Description get & set
	 * @param key
	 * @param value
	 * @return 获取key旧值
	 */
	public static String getSet(String key,String value){ 
		String result = null;
		Jedis jedis = null;  			
		try {
			jedis = getClient();
			if(jedis != null) {
				result = jedis.getSet(key,value);				
			}
		} catch (JedisConnectionException e) {
			log.error("Jedis连接错误：：", e);
			if(jedis != null) {
				pool.returnBrokenResource(jedis);
				jedis = null;
			}
		} finally {
			if(jedis != null) {
				pool.returnResource(jedis);
			}
		}
		return result;

	}
	
	
	
	
	/**
	 * 
	 * @Description 获取，并在key存在时重设过期时间(秒)
	 * @param key
	 * @param seconds
	 * @return
	 */
	public static String get(String key,int seconds){
		String result = null;
		Jedis jedis = null;  
		try {
			jedis = getClient();
			if(jedis != null) {
				// The value is read before the existence check, so one call sends up to three
				// commands on the same connection. For example, get("k", 60) on an existing key
				// returns its value and resets its time to live to 60 seconds. With seconds 0 or
				// negative the time to live is left as it was, and a missing key gets no expire
				// and null is returned.
				result = jedis.get(key);
				if(jedis.exists(key)){
					if (seconds > 0){
						jedis.expire(key, seconds);
					}					
				}
			}
		} catch (JedisConnectionException e) {
			log.error("Jedis连接错误：：", e);
			if(jedis != null) {
				pool.returnBrokenResource(jedis);
				jedis = null;
			}
		} finally {
			if(jedis != null) {
				pool.returnResource(jedis);
			}
		}
		return result;
	}
	
	/**
	 * 
	 * @Description 删除
	 * @param keys
	 * @return
	 */
	public static Long del(String... keys){ 
		Long result = null;
		Jedis jedis = null; 
		try {
			jedis =  getClient();
			if(jedis != null) {
				// Returns how many of the given keys existed and were removed; del("a", "b") with
				// only "a" present gives 1.
				result = jedis.del(keys);				
			}
		} catch (JedisConnectionException e) {
			log.error("Jedis连接错误：：", e);
			if(jedis != null) {
				pool.returnBrokenResource(jedis);
				jedis = null;
			}
		} finally {
			if(jedis != null) {
				pool.returnResource(jedis);
			}
		}

		return result;
	}
	
	/**
	 * 
	 * @Description 累加1
	 * @param key
	 * @return 累加后的值
	 */
	public static Long incr(String key){ 
		Long result = null;
		Jedis jedis = null; 
		try {
			jedis =  getClient();
			if(jedis != null) {
				// A missing key counts as 0, so the first incr returns 1. A value that is not an
				// integer makes the server reply with an error that propagates to the caller.
				result = jedis.incr(key);				
			}
		} catch (JedisConnectionException e) {
			log.error("Jedis连接错误：：", e);
			if(jedis != null) {
				pool.returnBrokenResource(jedis);
				jedis = null;
			}
		} finally {
			if(jedis != null) {
				pool.returnResource(jedis);
			}
		}
		return result;
	}
	
	/**
	 * 
	 * @Description 累减1
	 * @param key
	 * @return 累减后的值
	 */
	public static Long decr(String key){ 
		Long result = null;
		Jedis jedis = null; 
		try {
			jedis =  getClient();
			if(jedis != null) {
				// A missing key counts as 0, so the first decr returns -1.
				result = jedis.decr(key);				
			}
		} catch (JedisConnectionException e) {
			log.error("Jedis连接错误：：", e);
			if(jedis != null) {
				pool.returnBrokenResource(jedis);
				jedis = null;
			}
		} finally {
			if(jedis != null) {
				pool.returnResource(jedis);
			}
		}
		return result;
	}
	
	
	
	
	/**
	 * 
	 * @Description hset
	 * 
	 * redis> HSET myhash field1 "Hello" 
	 * JEDIS> Long.valueOf(1)
	 * 
	 * redis> HSET myhash field1 "Hi" 
	 * JEDIS> Long.valueOf(0)
	 * 
	 * @param key
	 * @param field
	 * @param value
	 * @return
	 */
	public static Long hset(String key, String field, String value){
		Long result = null;
		Jedis jedis = null; 
		try {
			jedis =  getClient();
			if(jedis != null) {
				// Creates the hash when the key does not exist yet.
				result = jedis.hset(key,field,value);			
			}
		} catch (JedisConnectionException e) {
			log.error("Jedis连接错误：：", e);
			if(jedis != null) {
				pool.returnBrokenResource(jedis);
				jedis = null;
			}
		} finally {
			if(jedis != null) {
				pool.returnResource(jedis);
			}
		}
		return result;
	}
	
	/**
	 * 
	 * @Description hget
	 * @param key
	 * @param field
	 * @return
	 */
	public static String hget(String key, String field){
		String result = null;
		Jedis jedis = null; 
		try {
			jedis =  getClient();
			if(jedis != null) {
				// Null when either the key or the field is missing.
				result = jedis.hget(key, field);			
			}
		} catch (JedisConnectionException e) {
			log.error("Jedis连接错误：：", e);
			if(jedis != null) {
				pool.returnBrokenResource(jedis);
				jedis = null;
			}
		} finally {
			if(jedis != null) {
				pool.returnResource(jedis);
			}
		}
		return result;
	}
	
	/**
	 * 
	 *<b>Summary: </b>
	 *		lset
	 * @param key
	 * @param index
	 * @param value
	 * @return 
	 */
	public static String lset(String key, long index, String value){ 
		String result = null;
		Jedis jedis = null;  			
		try {
			jedis = getClient();
			if(jedis != null) {
				// A negative index counts from the tail, with -1 as the last element. An
				// out-of-range index or a missing key makes the server reply with an error instead
				// of "OK".
				result = jedis.lset(key, index, value);				
			}
		} catch (JedisConnectionException e) {
			log.error("Jedis连接错误：：", e);
			if(jedis != null) {
				pool.returnBrokenResource(jedis);
				jedis = null;
			}
		} finally {
			if(jedis != null) {
				pool.returnResource(jedis);
			}
		}
		return result;
	}
	
	/**
	 * 
	 *<b>Summary: </b>
	 *		lpush
	 * @param key
	 * @param strings
	 * @return 
	 */
	public static Long lpush(String key,String ...strings ){ 
		Long result = null;
		Jedis jedis = null;  			
		try {
			jedis = getClient();
			if(jedis != null) {
				// Each value is pushed onto the head in turn, so lpush("k", "a", "b") leaves the
				// list as b, a. The result is the list length after the push.
				result = jedis.lpush(key, strings);				
			}
		} catch (JedisConnectionException e) {
			log.error("Jedis连接错误：：", e);
			if(jedis != null) {
				pool.returnBrokenResource(jedis);
				jedis = null;
			}
		} finally {
			if(jedis != null) {
				pool.returnResource(jedis);
			}
		}
		return result;
	}
	
	
	/**
	 * 
	 *<b>Summary: </b>
	 *		llen
	 * @param key
	 * @return 
	 */
	public static Long llen(String key){ 
		Long result = null;
		Jedis jedis = null;
		try {
			jedis = getClient();
			if(jedis != null) {
				// A missing key gives 0.
				result = jedis.llen(key);				
			}
		} catch (JedisConnectionException e) {
			log.error("Jedis连接错误：：", e);
			if(jedis != null) {
				pool.returnBrokenResource(jedis);
				jedis = null;
			}
		} finally {
			if(jedis != null) {
				pool.returnResource(jedis);
			}
		}
		return result;
	}
	
	
	/**
	 * 
	 *<b>Summary: </b>
	 *		lrange
	 * @param key
	 * @param start
	 * @param end
	 * @return 
	 */
	public static List<String> lrange(String key,long start,long end){ 
		List<String> result = null;
		Jedis jedis = null;  			
		try {
			jedis = getClient();
			if(jedis != null) {
				// Both bounds are inclusive and negative ones count from the tail. So lrange(k, 0,
				// -1) returns the whole list, and a missing key gives an empty list.
				result = jedis.lrange(key, start, end);				
			}
		} catch (JedisConnectionException e) {
			log.error("Jedis连接错误：：", e);
			if(jedis != null) {
				pool.returnBrokenResource(jedis);
				jedis = null;
			}
		} finally {
			if(jedis != null) {
				pool.returnResource(jedis);
			}
		}
		return result;
	}
	
	
	/**
	 * 
	 *<b>Summary: </b>
	 *		lrem
	 * @param key
	 * @param count
	 * @param value
	 * @return 
	 */
	public static Long lrem(String key,long count,String value){ 
		Long result = null;
		Jedis jedis = null;  			
		try {
			jedis = getClient();
			if(jedis != null) {
				// A count above 0 removes matches from head to tail, below 0 from tail to head,
				// and 0 removes all of them. For example, count 2 removes at most the first two
				// equal elements. Returns the number removed.
				result = jedis.lrem(key, count, value);				
			}
		} catch (JedisConnectionException e) {
			log.error("Jedis连接错误：：", e);
			if(jedis != null) {
				pool.returnBrokenResource(jedis);
				jedis = null;
			}
		} finally {
			if(jedis != null) {
				pool.returnResource(jedis);
			}
		}
		return result;
	}
	
	
	/**
	 * 
	 *<b>Summary: </b>
	 *		brpop
	 * @param timeout
	 * @param keys
	 * @return 
	 */
	public static List<String> brpop(int timeout ,String ...keys ){ 
		List<String> result = null;
		Jedis jedis = null;  			
		try {
			jedis = getClient();
			if(jedis != null) {
				// Keeps the borrowed connection while it blocks for up to timeout seconds, and 0
				// waits without limit. The reply is a two-element list of key name and popped
				// value, or null when the wait runs out; keys are checked in the order given.
				result = jedis.brpop(timeout,keys);				
			}
		} catch (JedisConnectionException e) {
			log.error("Jedis连接错误：：", e);
			if(jedis != null) {
				pool.returnBrokenResource(jedis);
				jedis = null;
			}
		} finally {
			if(jedis != null) {
				pool.returnResource(jedis);
			}
		}
		return result;
	}
	
}
