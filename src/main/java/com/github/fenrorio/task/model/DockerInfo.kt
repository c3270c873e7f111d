/*
 * Builds a Docker image reference of the form repository:tag for a Gradle build, taking the tag
 * from configuration or, failing that, from git.
 */
package com.github.fenrorio.task.model

import java.io.ByteArrayOutputStream
import org.gradle.api.Project
import org.slf4j.LoggerFactory

data class DockerInfo(
    val repository: String?,
    val tag: String?,
) {
    private val logger = LoggerFactory.getLogger(DockerInfo::class.java)

    fun getImageName(project: Project): String {
        if (repository == null) {
            throw IllegalArgumentException("Please check if \"docker.repository={YOUR_REPOSITORY}\" exists in gradle.properties")
        }
        // An empty tag is treated like a missing one, so "app" with tag "v1" gives "app:v1" but an
        // empty tag falls through to the branch lookup.
        if (tag != null && tag.isNotEmpty()) {
            return "$repository:$tag"
        }
        // Without an explicit tag, the current branch name ('/' as '-') is used; falls back to "latest"
        val stdOutput = ByteArrayOutputStream()
        // Any exception thrown by exec is caught, which makes getOrNull return null and selects
        // the "latest" fallback.
        val branch = runCatching {
            project.exec {
                commandLine("git", "rev-parse", "--abbrev-ref", "HEAD")
                standardOutput = stdOutput
            }
        }.getOrNull()?.let {
            // For example, "feature/login" becomes "feature-login", so the tag contains no slash.
            stdOutput.toString().trim().replace('/', '-')
        } ?: run {
            logger.error("Couldn't find current branch")
            "latest"
        }
        return "$repository:$branch"
    }
}
