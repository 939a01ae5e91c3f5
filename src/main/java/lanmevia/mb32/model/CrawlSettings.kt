/*
 * Gson model of background crawl timing and limits, mapped from snake_case JSON keys.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

/**
 * Properties keep their defaults when their keys are absent: 1000 ms delay, limit 60 and
 * concurrency 0.
 */
data class CrawlSettings(
        @SerializedName("background_crawl_delay_milliseconds")
        var backgroundCrawlDelayMilliseconds: Int = 1000,
        @SerializedName("background_crawl_limit")
        var backgroundCrawlLimit: Int = 60,
        @SerializedName("maximum_concurrent_crawl_limit")
        var maximumConcurrentCrawlLimit: Int = 0
)
